/*
 * Extends the themes list with a search footer row and a learning-progress subtitle for each
 * theme. onCreateViewHolder picks the layout by view type: TYPE_SEARCH gives the footer, TYPE_ITEM
 * gives the ViewHolder here, and anything else goes to the parent. SearchFooter carries
 * TYPE_SEARCH as its footer type. The footer's button forwards to OnSearchClickListener.
 */
package com.dortaria.engster.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dortaria.engster.R;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Theme;

import javax.inject.Inject;

public class ChooseThemesAdapter extends ThemesAdapter {

    /**
     * This type is compared before TYPE_ITEM, so if the two values were equal, item rows would
     * inflate the footer layout.
     */
    private static final int TYPE_SEARCH = 2;
    private OnSearchClickListener mSearchClickListener;

    @Inject
    public ChooseThemesAdapter(UserManager manager) {
        super(manager);
    }

    public static class SearchFooter extends Footer{
        public SearchFooter() {
            super(TYPE_SEARCH);
        }
    }

    public class SearchFooterViewHolder extends RecyclerAdapter.ViewHolder {

        public SearchFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bind() {

        }

        public void onAddMyWordsClick(View v){
            // Does nothing until setSearchClickListener has given a listener.
            if(mSearchClickListener != null){
                mSearchClickListener.onSearchClick();
            }
        }
    }

    public void setSearchClickListener(OnSearchClickListener searchClickListener) {
        mSearchClickListener = searchClickListener;
    }

    @Override
    public RecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if(viewType == TYPE_SEARCH){
            View view = inflater.inflate(R.layout.list_item_footer_search, parent, false);
            return new SearchFooterViewHolder(view);
        }else if(viewType == TYPE_ITEM){
            View view = inflater.inflate(R.layout.list_item_theme, parent, false);
            return new ViewHolder(view);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter.ViewHolder holder, int position) {
        // Footer rows are bound without a position or data, and every other holder goes through
        // the parent's bind.
        if(holder instanceof SearchFooterViewHolder){
            ((SearchFooterViewHolder)holder).bind();
        }else{
            super.onBindViewHolder(holder, position);
        }
    }

    public class ViewHolder extends ThemesAdapter.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Theme theme) {
            super.bind(theme);
            int cardsCount = theme.getCardsCount();
            int wordsCount = theme.getWordsCount();
            // For example, a theme with 3 cards and 20 words passes 3 and 20 to
            // R.string.learning_n_from_m. The subtitle is written after super.bind, so this text
            // replaces anything the parent put there.
            mThemeSubtitle.setText(getContext().getString(R.string.learning_n_from_m, cardsCount, wordsCount));
        }
    }


    public interface OnSearchClickListener {
        void onSearchClick();
    }
}
