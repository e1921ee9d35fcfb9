package com.tortavo.Qanoon_e_Shariat.utils;

public class Utils {

    /**
     * Writes the number in Arabic-Indic digits, e.g. 12 gives "١٢".
     */
    public static String convertToArabic(int number) {
        char[] digits = String.valueOf(number).toCharArray();
        for (int i = 0; i < digits.length; i++) {
            if (Character.isDigit(digits[i])) {
                digits[i] = (char) ('\u0660' + (digits[i] - '0'));
            }
        }
        return new String(digits);
    }

    /**
     * The name of jild 0, 1 or 2, as SearchListActivity labels them; any other jild has none.
     */
    public static String getJildName(String jildNumber) {
        switch (Integer.valueOf(jildNumber)) {
            case 0:
                return "تعارف مصنف ";
            case 1:
                return "قانون شریعت حصہ اول ";
            case 2:
                return "قانون شریعت حصہ دوم ";
            default:
                return "";
        }
    }
}
