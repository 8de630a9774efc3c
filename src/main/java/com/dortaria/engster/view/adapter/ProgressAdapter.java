/*
 * Shows a list of ProgressItem rows. Each row has a title, two arc progress gauges with labels,
 * and a sentence on how much better the user did than others. setData swaps in the list and
 * redraws everything, and getItemCount reports its size, with null meaning empty. Each inner
 * ViewHolder reads its item straight from the enclosing adapter's mData at bind time.
 */
package com.dortaria.engster.view.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dortaria.engster.R;
import com.dortaria.engster.model.ProgressItem;
import com.dortaria.engster.utils.Typefaces;
import com.dortaria.engster.utils.ViewUtils;
import com.dortaria.engster.utils.span.FontSpan;
import com.dortaria.engster.utils.span.SpanningUtils;
import com.dortaria.engster.view.widget.ArcProgressView;

import java.util.List;

public class ProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;

    List<ProgressItem> mData;

    public ProgressAdapter() {
        setHasStableIds(true);
    }

    /**
     * The list is stored by reference, not copied, so later outside changes to it only show after
     * another notify call.
     */
    public void setData(List<ProgressItem> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.list_item_progress, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    public int getDataCount() {
        // A null list counts as zero rows rather than failing.
        return mData != null ? mData.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is returned.
        return TYPE_ITEM;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mProgressTitle;
        ArcProgressView mLeftProgressView;
        ArcProgressView mRightProgressView;
        TextView mLeftProgressLabel;
        TextView mRightProgressLabel;
        TextView mBetterPercentView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the six view fields from itemView by their ids before bind uses them.
            ButterKnife.bind(this, itemView);
        }

        protected Context getContext() {
            return itemView.getContext();
        }

        public void bind(int position) {
            // Adapter positions map one-to-one onto mData indexes; there is no header offset here.
            ProgressItem item = mData.get(position);
            mProgressTitle.setText(item.getTitle());

            mLeftProgressLabel.setText(item.getLeftProgressLabel());
            // The left gauge shows its raw value as text against its own maximum; e.g. progress 7
            // is shown as "7".
            mLeftProgressView.setText(String.valueOf(item.getLeftProgress()));
            mLeftProgressView.setProgress(item.getLeftProgress());
            mLeftProgressView.setMaxProgress(item.getLeftMaxProgress());

            mRightProgressLabel.setText(item.getRightProgressLabel());
            // Unlike the left gauge, the right one gets its text through ViewUtils and has no
            // maximum set here, and every item gets a fixed goal of 85.
            ViewUtils.setProgressText(mRightProgressView, item.getRightProgress());
            mRightProgressView.setProgress(item.getRightProgress());
            mRightProgressView.setGoal(85);

            // For a percent of 42, the fragment passed to SpanningUtils is "42%", paired with one
            // FontSpan built from the highlight font resource.
            SpannableString betterText = new SpannableString(getContext().getString(R.string.progress_better_then_other, item.getBetterPercent()));
            SpanningUtils.applySpans(betterText,
                    item.getBetterPercent() + "%",
                    new Object[]{new FontSpan(Typefaces.getTypeface(itemView.getContext(), R.string.font_highlight))});
            mBetterPercentView.setText(betterText);

        }
    }
}
