/*
 * Lists themes in a RecyclerView between optional header and footer rows. Positions run headers
 * first, then the themes held by the RecyclerAdapter base, then footers. Private helpers turn an
 * adapter position into an index within its section, and view types, ids and binding all rely on
 * them. Theme rows ask UserManager for the current user to decide whether a premium theme is
 * locked. A locked row is dimmed, disabled and shows an open button that calls the unlock
 * listener.
 */
package com.dortaria.engster.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dortaria.engster.R;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.Theme;
import com.dortaria.engster.model.User;
import com.dortaria.engster.view.utils.OnUnlockClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ThemesAdapter extends RecyclerAdapter<Theme> {


    /**
     * Header and footer view types also pass through onCreateViewHolder, which accepts only these
     * two values and throws for any other.
     */
    protected static final int TYPE_TITLE = 0;
    protected static final int TYPE_ITEM = 1;

    /**
     * Holds no two headers of the same view type, since addHeader checks contains and equals
     * compares view types only.
     */
    private List<Header> mHeaders = new ArrayList<>();
    private List<Footer> mFooters = new ArrayList<>();

    private OnUnlockClickListener mOnUnlockClickListener;

    private UserManager mUserManager;

    /**
     * When false, premium themes show as unlocked for every user.
     */
    private boolean mLockPremium = true;

    @Inject
    public ThemesAdapter(UserManager userManager) {
        setHasStableIds(true);
        mUserManager = userManager;
    }

    public void setLockPremium(boolean lockPremium) {
        this.mLockPremium = lockPremium;
    }

    public void addHeader(Header header) {
        // A header equal by view type is skipped. A second TitleHeader is therefore ignored even
        // if its title differs.
        if (!mHeaders.contains(header)) {
            mHeaders.add(header);
        }
    }

    public void addFooter(Footer footer) {
        if (!mFooters.contains(footer)) {
            mFooters.add(footer);
        }
    }

    public void setOnUnlockClickListener(OnUnlockClickListener onUnlockClickListener) {
        this.mOnUnlockClickListener = onUnlockClickListener;
    }

    public static abstract class Header {

        private int mViewType;

        public Header(int viewType) {
            mViewType = viewType;
        }

        public int getViewType() {
            return mViewType;
        }

        @Override
        public boolean equals(Object obj) {
            // Equality and hashCode depend only on the view type, so headers carrying different
            // content but the same type count as duplicates.
            if (!(obj instanceof Header))
                return false;

            Header header = (Header) obj;
            return mViewType == header.getViewType();
        }

        @Override
        public int hashCode() {
            return Integer.valueOf(mViewType).hashCode();
        }
    }

    public static abstract class Footer {

        private int mViewType;

        public Footer(int viewType) {
            mViewType = viewType;
        }

        public int getViewType() {
            return mViewType;
        }

        @Override
        public boolean equals(Object obj) {
            // Same rule as Header: footers compare by view type alone.
            if (!(obj instanceof Footer))
                return false;

            Footer footer = (Footer) obj;
            return mViewType == footer.getViewType();
        }

        @Override
        public int hashCode() {
            return Integer.valueOf(mViewType).hashCode();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With one header, three themes and one footer, position 0 is the header, positions 1 to 3
        // are TYPE_ITEM and position 4 is the footer.
        if (position < mHeaders.size())
            return mHeaders.get(headerPosition(position)).getViewType();
        else if (position < mHeaders.size() + super.getItemCount())
            return TYPE_ITEM;
        else return mFooters.get(footerPosition(position)).getViewType();
    }

    @Override
    public long getItemId(int position) {
        // Header and footer rows use their negated view type as the id. Theme rows use the theme
        // id.
        int id;
        if (position < mHeaders.size())
            id = -mHeaders.get(headerPosition(position)).getViewType();
        else if (position < mHeaders.size() + super.getItemCount())
            id = getItemAt(position).getId();
        else
            id = -mFooters.get(footerPosition(position)).getViewType();
        return id;
    }

    private int headerPosition(int position) {
        // Headers start at position 0, so the header index equals the position.
        return position;
    }

    private int itemPosition(int position) {
        // With one header, position 1 maps to theme index 0.
        return position - mHeaders.size();
    }

    private int footerPosition(int position) {
        // With one header and three themes, position 4 maps to footer index 0.
        return position - (mHeaders.size() + super.getItemCount());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + mHeaders.size() + mFooters.size();
    }

    @Override
    public Theme getItemAt(int position) {
        // Takes an adapter position rather than a theme index. getItemId and onBindViewHolder both
        // rely on this conversion.
        return super.getItemAt(itemPosition(position));
    }

    @Override
    public RecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_TITLE: {
                return new TitleViewHolder(inflater.inflate(R.layout.list_item_title, parent, false));
            }
            case TYPE_ITEM: {
                return new ViewHolder(inflater.inflate(R.layout.list_item_theme, parent, false));
            }
            default: {
                throw new IllegalArgumentException("Wrong view type:" + viewType);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof ViewHolder) {
            Theme theme = getItemAt(position);
            ((ViewHolder) holder).bind(theme);
        } else if (holder instanceof TitleViewHolder) {
            // The cast assumes a header that produced a TitleViewHolder, meaning a TYPE_TITLE
            // header, is a TitleHeader.
            TitleHeader header = (TitleHeader) mHeaders.get(headerPosition(position));
            String title = header.getTitle();
            ((TitleViewHolder) holder).bind(title);
        }
    }


    public class ViewHolder extends RecyclerAdapter.ViewHolder {

        TextView mThemeTitle;
        TextView mThemeSubtitle;
        Button mOpenButton;
        View mArrowIcon;
        View mLockedIcon;

        public ViewHolder(View view) {
            super(view);
        }

        public void bind(Theme theme) {
            mThemeTitle.setText(theme.getTitle());
            int cards = theme.getWordsCount();
            int wordsStudied = theme.getCardsLearnedCount();

            mThemeSubtitle.setText(getContext().getString(R.string.learned_n_from_m, wordsStudied, cards));

            boolean isPremium = false;
            boolean isTrial = false;

            User user = mUserManager.getUser();
            // With no user, both flags stay false, so premium themes lock whenever mLockPremium is
            // on.
            if (user != null) {
                isPremium = user.getProfile().isPremium();
                isTrial = user.isTrialPeriod();
            }

            // A premium theme locks only for a user who is neither premium nor in trial. A trial
            // user sees it unlocked.
            boolean locked = mLockPremium && theme.isPremium() && !isPremium && !isTrial;

            itemView.setEnabled(!locked);
            mThemeTitle.setAlpha(locked ? 0.5f : 1f);
            mThemeSubtitle.setAlpha(locked ? 0.5f : 1f);
            // When locked, the open button and the lock icon replace the arrow. When unlocked, the
            // arrow shows alone.
            mOpenButton.setVisibility(locked ? View.VISIBLE : View.GONE);
            mArrowIcon.setVisibility(locked ? View.GONE : View.VISIBLE);
            mLockedIcon.setVisibility(locked ? View.VISIBLE : View.GONE);
        }

        public void onOpenClick(View view) {
            // Called through the debounced listener set by the view binder. With no unlock
            // listener, the tap does nothing.
            if (mOnUnlockClickListener != null) {
                mOnUnlockClickListener.onUnlockClick();
            }
        }

        @Override
        public boolean isClickable() {
            return true;
        }
    }

    public class TitleViewHolder extends RecyclerAdapter.ViewHolder {

        TextView mTitleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(String title) {
            mTitleView.setText(title);
        }
    }

    public static class TitleHeader extends Header {

        private String mTitle;

        public TitleHeader(String title) {
            // Always uses TYPE_TITLE, so the header dedup allows only one TitleHeader per adapter.
            super(TYPE_TITLE);
            mTitle = title;
        }

        public String getTitle() {
            return mTitle;
        }
    }
}
