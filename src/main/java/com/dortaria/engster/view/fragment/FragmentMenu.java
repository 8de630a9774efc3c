/*
 * Shows the navigation menu as a RecyclerView list and reports taps to the hosting context through
 * OnMenuItemClickListener. invalidateItems rebuilds the whole item list from the current user, the
 * app parameters and the last UserStatus, then hands it to MenuAdapter. The rebuild runs when the
 * view is created, when the loader delivers a status, and on every UserUpdateEvent from the Otto
 * bus, while a LessonResultEvent restarts the loader. Rows report the MENU_ITEM_* id of what was
 * tapped, so the host decides what each id opens.
 */
package com.dortaria.engster.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.dortaria.engster.Flavor;
import com.dortaria.engster.R;
import com.dortaria.engster.bus.LessonResultEvent;
import com.dortaria.engster.bus.UserUpdateEvent;
import com.dortaria.engster.interactor.loader.UserStatusLoader;
import com.dortaria.engster.managers.AppParamsManager;
import com.dortaria.engster.managers.UserManager;
import com.dortaria.engster.model.User;
import com.dortaria.engster.model.UserStatus;
import com.dortaria.engster.utils.Prefs;
import com.dortaria.engster.view.adapter.RecyclerItemsAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FragmentMenu extends BaseFragment implements LoaderManager.LoaderCallbacks<UserStatus> {
    /**
     * Ids handed to onMenuItemClick. RATE_APP is sent only by the rating bar, REPORT comes both
     * from the report row and from low ratings, and HEADER comes from a tap on the profile area.
     */
    public static final int MENU_ITEM_HEADER = 0;
    public static final int MENU_ITEM_RATINGS = 1;
    public static final int MENU_ITEM_PROGRESS = 2;
    public static final int MENU_ITEM_ACHIEVEMENTS = 3;
    public static final int MENU_ITEM_RATE_APP = 4;
    public static final int MENU_ITEM_REPORT = 5;
    public static final int MENU_ITEM_STATUS = 6;
    public static final int MENU_ITEM_SUPPORT = 7;
    /**
     * Package-private so FragmentMenu$$ViewBinder, in the same package, can set it directly.
     */
    RecyclerView mRecyclerView;

    /**
     * The injected fields are package-private so FragmentMenu$$InjectAdapter can assign them
     * directly; invalidateItems and HeaderItem read them, so they must be injected before either
     * runs.
     */
    @Inject
    UserManager mUserManager;
    @Inject
    AppParamsManager mAppParamsManager;
    @Inject
    Bus mBus;

    private MenuAdapter mAdapter;
    /**
     * Last status from the loader. It is null until the first load finishes, and while it is null
     * invalidateItems shows zero counts and "-" for the position.
     */
    private UserStatus mUserStatus;

    /**
     * The host context cast in onAttach; every item built by invalidateItems shares this one
     * listener.
     */
    private OnMenuItemClickListener mOnMenuItemClickListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host context does not implement
        // OnMenuItemClickListener, so every host must implement it.
        mOnMenuItemClickListener = (OnMenuItemClickListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection and view binding come first because the lines below use mRecyclerView, and
        // invalidateItems reads the injected managers.
        injectDependencies(this);
        injectViews(view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is kept in mAdapter because invalidateItems feeds it each rebuilt list.
        mRecyclerView.setAdapter(mAdapter = new MenuAdapter());
        // This first build runs before any UserStatus arrives, so the status counts read as zero
        // unless mUserStatus survived from an earlier view of this fragment.
        invalidateItems();
        // Registered only once the adapter is in place, since a bus event calls invalidateItems,
        // which calls mAdapter.setData; onDestroyView undoes this.
        mBus.register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader id 0 is the one onLessonResult restarts. initLoader reuses an existing loader
        // with that id, and its result arrives in onLoadFinished.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering together with the view stops bus events from rebuilding a list whose
        // RecyclerView is gone.
        mBus.unregister(this);
    }

    /**
     * Builds a fresh list on every call, in this order: header, subheader, ratings, progress,
     * achievements, status on some flavors, divider, rate-app bar, divider, support title, report
     * row and support row. That makes 11 items, or 12 with the status row.
     */
    private void invalidateItems() {
        User user = mUserManager.getUser();
        boolean isPaymentsAllowed = mAppParamsManager.isPaymentsAllowed();
        int trialPeriodDays = mAppParamsManager.getTrialPeriodDays();
        List<RecyclerItemsAdapter.IListItem> items = new ArrayList<>();

        items.add(new HeaderItem(mOnMenuItemClickListener));
        items.add(new SubHeaderItem());

        // A missing status counts as 0 points and position 0. A position of 0 or less shows "-",
        // while position 12 shows "12".
        int points = mUserStatus != null ? mUserStatus.getPoints() : 0;
        int position = mUserStatus != null ? mUserStatus.getRatingPosition() : 0;

        // getQuantityString picks the plural form that fits the count and also formats the count
        // in, for example for 0 or 5 points.
        String subtitle = getString(R.string.nav_rating_subtitle,
                getContext().getResources().getQuantityString(R.plurals.achievedPoints, points, points),
                position > 0 ? String.valueOf(position) : "-"
        );
        // When payments are allowed, the ratings row switches title, icon and accent color
        // together; otherwise it looks like the other rows.
        int titleRes = isPaymentsAllowed ? R.string.title_rating_prize : R.string.title_rating;
        int iconRes = isPaymentsAllowed ? R.drawable.ic_nav_rating_prize : R.drawable.ic_nav_rating;
        int colorRes = isPaymentsAllowed ? R.color.colorAccent : R.color.textColorNavTitle;

        items.add(
                new MenuItem(MENU_ITEM_RATINGS,
                        iconRes,
                        titleRes,
                        ContextCompat.getColor(getContext(),
                                colorRes),
                        subtitle,
                        mOnMenuItemClickListener
                )
        );

        int wordsLearned = mUserStatus != null ? mUserStatus.getWordsLearned() : 0;
        int lessons = mUserStatus != null ? mUserStatus.getLessonCount() : 0;
        int dialogs = mUserStatus != null ? mUserStatus.getPracticeCount() : 0;
        String progressSubtitle = getString(R.string.nav_progress_subtitle,
                getContext().getResources().getQuantityString(R.plurals.words, wordsLearned, wordsLearned),
                getContext().getResources().getQuantityString(R.plurals.lessons, lessons, lessons),
                getContext().getResources().getQuantityString(R.plurals.dialogs, dialogs, dialogs)
        );
        items.add(
                new MenuItem(MENU_ITEM_PROGRESS,
                        R.drawable.ic_nav_progress,
                        R.string.title_progress,
                        ContextCompat.getColor(getContext(),
                                R.color.textColorNavTitle),
                        progressSubtitle,
                        mOnMenuItemClickListener
                )
        );

        int achievements = mUserStatus != null ? mUserStatus.getAchievementCount() : 0;
        items.add(
                new MenuItem(MENU_ITEM_ACHIEVEMENTS,
                        R.drawable.ic_nav_achievements,
                        R.string.title_achieves,
                        ContextCompat.getColor(getContext(),
                                R.color.textColorNavTitle),
                        String.valueOf(achievements),
                        mOnMenuItemClickListener
                )
        );

        // The status row exists only on these three flavors, which makes the list one item longer
        // there.
        if (Flavor.isMtsRu() || Flavor.isBeelineNew() || Flavor.isUcell()) {
            boolean premium = user != null && user.getProfile().isPremium();
            boolean trial = user != null && user.isTrialPeriod();
            // Premium wins over trial, so a premium user who is also in trial sees the premium
            // text. A trial user sees trialPeriodDays formatted in, and everyone else, a null user
            // included, sees the expired text.
            String statusText = premium ? getString(R.string.status_premium)
                    : trial ? getString(R.string.status_trial, trialPeriodDays)
                    : getString(R.string.status_trial_expired);

            items.add(
                    new MenuItem(MENU_ITEM_STATUS,
                            R.drawable.ic_nav_status,
                            R.string.title_status,
                            ContextCompat.getColor(getContext(),
                                    R.color.textColorNavTitle),
                            statusText,
                            mOnMenuItemClickListener
                    )
            );
        }


        items.add(new DividerItem());
        items.add(new RateAppItem(mOnMenuItemClickListener));
        items.add(new DividerItem());
        items.add(new TitleItem());

        // The report and support rows pass a null subtitle, which MenuItem's view holder hides.
        items.add(
                new MenuItem(MENU_ITEM_REPORT,
                        R.drawable.ic_nav_report,
                        R.string.title_report,
                        ContextCompat.getColor(getContext(),
                                R.color.textColorNavTitle),
                        null,
                        mOnMenuItemClickListener
                )
        );

        items.add(
                new MenuItem(MENU_ITEM_SUPPORT,
                        R.drawable.ic_nav_support,
                        R.string.title_faq,
                        ContextCompat.getColor(getContext(),
                                R.color.textColorNavTitle),
                        null,
                        mOnMenuItemClickListener
                )
        );
        mAdapter.setData(items);
    }

    @Subscribe
    public void onUpdateUserEvent(UserUpdateEvent event) {
        // A user change only rebuilds the list from current values; it does not reload the
        // UserStatus.
        invalidateItems();
    }

    @Subscribe
    public void onLessonResult(LessonResultEvent event) {
        // restartLoader drops any running or finished load for id 0 and starts a new
        // UserStatusLoader, whose result rebuilds the list in onLoadFinished.
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public Loader<UserStatus> onCreateLoader(int id, Bundle args) {
        return new UserStatusLoader(getContext());
    }

    @Override
    public void onLoadFinished(Loader<UserStatus> loader, UserStatus userStatus) {
        // The status is stored before the rebuild so invalidateItems shows its counts; a null
        // result makes the counts fall back to zero.
        mUserStatus = userStatus;
        invalidateItems();
    }

    @Override
    public void onLoaderReset(Loader<UserStatus> loader) {

    }

    /**
     * Type numbers that the items return from getType. They are separate from the MENU_ITEM_*
     * click ids: TYPE_RATE_APP and MENU_ITEM_RATE_APP are both 4 but mean different things.
     */
    private static class MenuAdapter extends RecyclerItemsAdapter {
        public static final int TYPE_HEADER = 0;
        public static final int TYPE_SUBHEADER = 1;
        public static final int TYPE_DIVIDER_ITEM = 2;
        public static final int TYPE_MENU_ITEM = 3;
        public static final int TYPE_RATE_APP = 4;
        public static final int TYPE_TITLE = 5;
    }

    /**
     * A non-static inner class, so that its ViewHolder can read the fragment's mUserManager and
     * getContext().
     */
    public class HeaderItem implements RecyclerItemsAdapter.IListItem {
        private OnMenuItemClickListener mCallback;

        public HeaderItem(OnMenuItemClickListener callback) {
            mCallback = callback;
        }

        @Override
        public RecyclerItemsAdapter.AbsViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.nav_header, parent, false));
        }

        @Override
        public int getType() {
            return MenuAdapter.TYPE_HEADER;
        }


        public class ViewHolder extends RecyclerItemsAdapter.AbsViewHolder {
            TextView mProfileNameView;
            ImageView mProfileImageView;

            int mProfileImageSize;

            public ViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void bind(RecyclerItemsAdapter.IListItem item) {
                if (mUserManager.isAuthorized()) {
                    if (mUserManager.getUser() != null) {
                        String phoneNumber = mUserManager.getUser().getMsisdn();
                        String name = mUserManager.getUser().getProfile().getFullName();
                        String avatar = mUserManager.getUser().getProfile().getAvatar();
                        // Falls back to the phone number when the full name is null or empty.
                        mProfileNameView.setText(TextUtils.isEmpty(name) ? phoneNumber : name);

                        // With no avatar URL the image view is left untouched, so it keeps
                        // whatever it showed before.
                        if (!TextUtils.isEmpty(avatar)) {
                            RequestCreator creator = Picasso.with(getContext())
                                    .load(avatar)
                                    .noPlaceholder();
                            // Picasso resizes to mProfileImageSize on both sides and center-crops,
                            // showing the placeholder if the load fails; noPlaceholder sets no
                            // image while the load runs.
                            creator.resize(mProfileImageSize, mProfileImageSize)
                                    .centerCrop()
                                    .error(R.drawable.placeholder_profile_avatar)
                                    .into(mProfileImageView);
                        }
                    } else {
                        // Authorized but with no user loaded: the avatar is reset, while the name
                        // text is left as it was.
                        mProfileImageView.setImageResource(R.drawable.placeholder_profile_avatar);
                    }
                } else {
                    // Signed-out users get the placeholder avatar and a generic account label.
                    mProfileImageView.setImageResource(R.drawable.placeholder_profile_avatar);
                    mProfileNameView.setText(getContext().getString(R.string.label_account));
                }
            }

            public void onClickProfileName() {
                if (mCallback != null) mCallback.onMenuItemClick(MENU_ITEM_HEADER);
            }
        }
    }

    /**
     * One tappable row. It is static, so it reaches no fragment state and gets everything it shows
     * through the constructor.
     */
    public static class MenuItem implements RecyclerItemsAdapter.IListItem {
        private int mId;
        private int mIconResId;
        private int mTitleResId;
        /**
         * A resolved color value, not a resource id, since invalidateItems passes it through
         * ContextCompat.getColor.
         */
        private int mTitleColor;
        private String mSubtitle;
        private OnMenuItemClickListener mCallback;

        public MenuItem(int id, int iconResId, int titleResId, int titleColor, String subtitle, OnMenuItemClickListener callback) {
            mId = id;
            mIconResId = iconResId;
            mTitleResId = titleResId;
            mTitleColor = titleColor;
            mSubtitle = subtitle;
            mCallback = callback;
        }

        @Override
        public RecyclerItemsAdapter.AbsViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.nav_menu_item, parent, false));
        }

        @Override
        public int getType() {
            return MenuAdapter.TYPE_MENU_ITEM;
        }

        public class ViewHolder extends RecyclerItemsAdapter.AbsViewHolder {
            ImageView mIconView;
            TextView mTitleView;
            TextView mSubtitleView;

            public ViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void bind(RecyclerItemsAdapter.IListItem item) {
                // Works only for MenuItem instances; any other item passed here throws
                // ClassCastException.
                MenuItem mItem = (MenuItem) item;
                mIconView.setImageResource(mItem.mIconResId);
                mTitleView.setText(mItem.mTitleResId);
                mTitleView.setTextColor(mItem.mTitleColor);
                // Null or empty subtitles collapse the view with GONE, so the report and support
                // rows show only their titles.
                mSubtitleView.setVisibility(TextUtils.isEmpty(mItem.mSubtitle) ? View.GONE : View.VISIBLE);
                mSubtitleView.setText(mItem.mSubtitle);
                // The id rides on the view's tag, boxed to Integer, so the click listener below
                // reads the id of the item bound last, even after the holder has been recycled.
                itemView.setTag(mItem.mId);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // mCallback here belongs to the MenuItem that created this holder, not the
                        // one just bound; invalidateItems gives every row the same listener.
                        if (mCallback != null) {
                            mCallback.onMenuItemClick((Integer) view.getTag());
                        }
                    }
                });
            }
        }
    }

    public static class DividerItem implements RecyclerItemsAdapter.IListItem {
        @Override
        public RecyclerItemsAdapter.AbsViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new RecyclerItemsAdapter.AbsViewHolder(inflater.inflate(R.layout.nav_divider, parent, false)) {

            };
        }

        @Override
        public int getType() {
            return MenuAdapter.TYPE_DIVIDER_ITEM;
        }
    }

    public static class SubHeaderItem implements RecyclerItemsAdapter.IListItem {
        @Override
        public RecyclerItemsAdapter.AbsViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new RecyclerItemsAdapter.AbsViewHolder(inflater.inflate(R.layout.nav_subheader, parent, false)) {

            };
        }

        @Override
        public int getType() {
            return MenuAdapter.TYPE_SUBHEADER;
        }
    }

    /**
     * The rate-app row: a RatingBar whose choice is saved and then turned into a REPORT or
     * RATE_APP click.
     */
    public static class RateAppItem implements RecyclerItemsAdapter.IListItem {
        private OnMenuItemClickListener mCallback;

        public RateAppItem(OnMenuItemClickListener callback) {
            mCallback = callback;
        }

        @Override
        public RecyclerItemsAdapter.AbsViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            return new ViewHolder(
                    inflater.inflate(R.layout.nav_rate_app, parent, false)
            );
        }

        @Override
        public int getType() {
            return MenuAdapter.TYPE_RATE_APP;
        }

        public class ViewHolder extends RecyclerItemsAdapter.AbsViewHolder {
            RatingBar mRatingBar;

            public ViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void bind(RecyclerItemsAdapter.IListItem item) {
                super.bind(item);

                // The saved rating is restored before this bind's listener is attached, so on a
                // first bind, with no listener yet, restoring it reports nothing.
                mRatingBar.setRating(Prefs.get(itemView.getContext()).getFloat("app_rate", 0f));
                mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        // Saves every change, whether the user made it or not, since fromUser is
                        // unused. In the ceil test below, 3.5 rounds to 4 and asks for the
                        // rate-app action, while 3.0 or 0.5 (ceil 1) ask for the report screen.
                        Prefs.get(itemView.getContext()).putFloat("app_rate", rating);
                        // Low ratings lead to the report screen, high ones to rating the app
                        if (Math.ceil(rating) < 4f) {
                            if (mCallback != null) mCallback.onMenuItemClick(MENU_ITEM_REPORT);
                        } else {
                            if (mCallback != null) mCallback.onMenuItemClick(MENU_ITEM_RATE_APP);
                        }
                    }
                });
            }
        }
    }

    public static class TitleItem implements RecyclerItemsAdapter.IListItem {
        @Override
        public RecyclerItemsAdapter.AbsViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // The layout's root must be a TextView, because bind casts itemView to set the support
            // title; any other root throws ClassCastException.
            return new RecyclerItemsAdapter.AbsViewHolder(inflater.inflate(R.layout.nav_group_title, parent, false)) {
                @Override
                public void bind(RecyclerItemsAdapter.IListItem item) {
                    super.bind(item);
                    ((TextView) itemView).setText(R.string.title_support);
                }
            };
        }

        @Override
        public int getType() {
            return MenuAdapter.TYPE_TITLE;
        }
    }

    /**
     * Implemented by the host context; it receives one of the MENU_ITEM_* ids.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int itemId);
    }
}
