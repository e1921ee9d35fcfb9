/*
 * Draws search hits, or the rows of one page, from parallel lists indexed by adapter position.
 * Each bind picks one of three text views from the row's type string and hides the other two. It
 * then sets the text with a background colour on every occurrence of the saved search text. That
 * text is read once in the constructor, so a later search changes the marks only in an adapter
 * built after it.
 */
package com.tortavo.Qanoon_e_Shariat.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.Qanoon_e_Shariat.R;
import com.tortavo.Qanoon_e_Shariat.utils.PreferenceUtils;

import java.util.List;

/**
 * One row per hit: its text in the font view that its displayType picks, its jild name and its
 * page. The search text saved in PreferenceUtils is marked in each text. The lists are parallel.
 */
public class SearchRecyclerViewAdapter extends RecyclerView.Adapter<SearchRecyclerViewAdapter.ViewHolder> {
    private static final String TYPE_HEADING = "heading";
    private static final String TYPE_ARABIC = "arabic";

    private final Context context;
    private final List<String> pageText, type, pagePosition, jildName;
    /**
     * Empty means nothing is marked.
     */
    private final String searchText;

    /**
     * jildNumber is not shown: jildName names each row's jild.
     */
    public SearchRecyclerViewAdapter(Context context, List<String> pageText, List<String> type,
                                     List<String> pagePosition, List<String> jildNumber, List<String> jildName) {
        this.context = context;
        this.pageText = pageText;
        this.type = type;
        this.pagePosition = pagePosition;
        this.jildName = jildName;
        searchText = new PreferenceUtils(context).getSearchText();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_search, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView shown = holder.txtText;
        // Any other type, null included, falls back to txtText.
        if (TYPE_HEADING.equals(type.get(position))) {
            shown = holder.txtHeading;
        } else if (TYPE_ARABIC.equals(type.get(position))) {
            shown = holder.txtArabic;
        }
        // All three views are reset on every bind because holders are recycled. Without this, a
        // holder last used for a heading would still show txtHeading beside the new row's view.
        for (TextView view : new TextView[]{holder.txtHeading, holder.txtArabic, holder.txtText}) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
        shown.setText(markSearchText(pageText.get(position)));
        holder.txtJildName.setText(jildName.get(position));
        // pagePosition is shown as given, after the same page prefix that MainDetailActivity puts
        // on txtPage.
        holder.txtPage.setText("صفحہ - " + pagePosition.get(position));
    }

    private CharSequence markSearchText(String text) {
        SpannableString marked = new SpannableString(text);
        // Without this return the loop below would never end: indexOf finds the empty string at
        // every index, and once it reaches the end of the text it keeps returning the text's
        // length.
        if (searchText.isEmpty()) {
            return marked;
        }
        int color = ContextCompat.getColor(context, R.color.search_mark);
        // Each new search starts one character after the previous match's start, not after its
        // end, so overlapping matches are all marked. For example, text "aaa" with search text
        // "aa" gets spans at 0–2 and 1–3.
        for (int start = text.indexOf(searchText); start >= 0; start = text.indexOf(searchText, start + 1)) {
            // A fresh span is made for each match, because attaching the same span object a second
            // time only moves it.
            marked.setSpan(new BackgroundColorSpan(color),
                    start, start + searchText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return marked;
    }

    @Override
    public int getItemCount() {
        // pageText sets the row count, so the other lists must hold at least as many entries or a
        // bind throws.
        return pageText.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtHeading, txtArabic, txtText, txtJildName, txtPage;

        ViewHolder(View itemView) {
            super(itemView);
            txtHeading = itemView.findViewById(R.id.txtHeading);
            txtArabic = itemView.findViewById(R.id.txtArabic);
            txtText = itemView.findViewById(R.id.txtText);
            txtJildName = itemView.findViewById(R.id.txtJildName);
            txtPage = itemView.findViewById(R.id.txtPage);
        }
    }
}
