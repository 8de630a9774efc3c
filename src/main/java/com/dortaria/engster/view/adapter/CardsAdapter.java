/*
 * Drives an expandable list of flash cards. Each Card in mData is one group row (ViewHolder) with
 * exactly one child row (InfoViewHolder) that shows the translation, example, image and buttons.
 * mMode chooses which side of the word is shown: 0 puts the translation in the group and the word
 * in the child, and any other value does the reverse. Both holders read mData, mMode, mPlayingCard
 * and mCallback from the outer adapter. setData, setMode and setPlayingCard trigger a full rebind,
 * and clicks on the holders go back through Callback.
 */
package com.dortaria.engster.view.adapter;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.squareup.picasso.Picasso;
import com.dortaria.engster.R;
import com.dortaria.engster.model.Card;
import com.dortaria.engster.model.Word;
import com.dortaria.engster.utils.ViewUtils;

import java.util.List;

public class CardsAdapter extends AbstractExpandableItemAdapter<CardsAdapter.ViewHolder, CardsAdapter.InfoViewHolder> {

    /**
     * Milliseconds for the color fade and the divider alpha change. MOVE_DURATION is used only as
     * the start delay of an expanding row that is not last.
     */
    private static final long ADD_REMOVE_DURATION = 120L;
    private static final long MOVE_DURATION = 280L;

    private List<Card> mData;
    private Card mPlayingCard;

    private Callback mCallback;

    /**
     * Only zero versus non-zero is tested; the field is package-private and read by both holder
     * classes.
     */
    int mMode;

    public CardsAdapter() {
        // getGroupId and getChildId both return Card.getId, so each card in mData needs a distinct
        // id for the stable ids to hold.
        setHasStableIds(true);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setMode(int mode){
        // Rebinds only on a real change, so setting the same mode again causes no redraw.
        if(mMode != mode) {
            mMode = mode;
            notifyDataSetChanged();
        }
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it show only after
     * another notify.
     */
    public void setData(List<Card> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setPlayingCard(Card playingCard) {
        // Compared by reference here, while ViewHolder.bind uses equals to pick the highlighted
        // row; passing null clears the highlight.
        boolean dataChanged = mPlayingCard != playingCard;
        mPlayingCard = playingCard;

        if(dataChanged){
            notifyDataSetChanged();
        }
    }

    public Card getPlayingCard(){
        return mPlayingCard;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as empty, so the adapter can be attached before setData.
        return mData != null? mData.size() : 0;
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Every card has exactly one info child, at child position 0.
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return mData.get(groupPosition).getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getId();
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public InfoViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_card_info, parent, false);
        return new InfoViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(ViewHolder holder, int groupPosition, int viewType) {
        holder.bind(groupPosition);
    }

    @Override
    public void onBindChildViewHolder(InfoViewHolder holder, int groupPosition, int childPosition, int viewType) {
        holder.bind(groupPosition, childPosition);
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(ViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        Rect rect = new Rect();
        holder.mSoundBtn.getHitRect(rect);
        return !rect.contains(x, y);
    }

    public class ViewHolder extends AbstractExpandableItemViewHolder {
        TextView mCardTitleView;
        View mRepeatCountLayout;
        TextView mRepeatCountView;
        TextView mLearnedView;
        View mSoundBtn;

        View mTopDivider;
        View mBotDivider;

        /**
         * Background used when a row is neither expanded nor playing; mColorExpanded and
         * mDividerSpacing are filled by the view binder.
         */
        int mColorCollapsed = Color.WHITE;
        int mColorExpanded;
        int mDividerSpacing;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            Card card = mData.get(position);
            // Mode 0 hides the sound button, shows the translation and gives the top divider zero
            // margins. Other modes show the word with the sound button and pass mDividerSpacing as
            // the divider's first margin argument.
            if(mMode == 0){
                mSoundBtn.setVisibility(View.GONE);
                mCardTitleView.setText(card.getWord().getTranslation());
                ViewUtils.setMargins(mTopDivider, 0, 0, 0, 0);
            }else{
                mSoundBtn.setVisibility(View.VISIBLE);
                mCardTitleView.setText(card.getWord().getWord());
                ViewUtils.setMargins(mTopDivider, mDividerSpacing, 0, 0, 0);
            }

            // For example, 4 repeats on an unlearned card gives a target of 5, while 3 repeats
            // gives 4.
            int targetCount = card.getRepeatCount() >= 4 && !card.isLearned() ? 5: 4; // not learned after 4 repeats: one more needed
            mRepeatCountView.setText(itemView.getContext().getString(R.string.repeat_count, card.getRepeatCount(), targetCount));

            mRepeatCountLayout.setVisibility(card.isLearned() ? View.GONE : View.VISIBLE);
            mLearnedView.setVisibility(card.isLearned() ? View.VISIBLE : View.GONE);

            // The card is stored on the button so onSoundClick can recover it from the view alone,
            // with no adapter position.
            mSoundBtn.setTag(card);
            // Without a local sound path the button is disabled, so onSoundClick is reached only
            // for cards that have sound.
            mSoundBtn.setEnabled(!TextUtils.isEmpty(card.getWord().getSoundLocal()));

            boolean isPlaying = card.equals(mPlayingCard);

            final int expandState = getExpandStateFlags();
            // expand state flags: 4 - expanded, 8 - expanded state changed, 0x80000000 - updated
            final boolean isExpanded = (expandState & 4) != 0;
            // A playing card gets the same highlight color as an expanded one.
            final int bgColor = isExpanded || isPlaying ? mColorExpanded : mColorCollapsed;

            if ((expandState & 0x80000000) != 0) {
                final boolean doAnimation = (expandState & 8) != 0;
                final boolean isLast = position == getGroupCount() - 1;

                // The last fade is kept as itemView's tag so a rebound row can cancel it before it
                // starts another.
                ObjectAnimator animator = (ObjectAnimator) itemView.getTag();

                if(animator != null && animator.isRunning()){
                    animator.cancel();
                }
                
                if (doAnimation) {
                    // Only an expanding, non-playing row fades from white to the expanded color.
                    // Collapsing a non-playing row fades from expanded to white, and a playing row
                    // stays at the expanded color.
                    int startColor = isExpanded && !isPlaying ? mColorCollapsed : mColorExpanded;
                    animator = ObjectAnimator.ofInt(itemView, "backgroundColor", startColor, bgColor);
                    animator.setEvaluator(new ArgbEvaluator());
                    // An expanding row that is not last waits 280 ms before fading; every other
                    // case waits 10 ms.
                    animator.setStartDelay(isExpanded & !isLast ? MOVE_DURATION : 10);
                    animator.setDuration(ADD_REMOVE_DURATION);
                    animator.start();
                    itemView.setTag(animator);

                    // Only the last row keeps a bottom divider; it fades out on expand and back in
                    // on collapse.
                    mBotDivider.setVisibility(isLast? View.VISIBLE : View.GONE);
                    if(isLast) {
                        mBotDivider.animate().alpha(isExpanded? 0f : 1f).setDuration(ADD_REMOVE_DURATION).start();
                    }
                } else {
                    itemView.setBackgroundColor(bgColor);
                    // Without animation, the last row shows its divider only while collapsed.
                    mBotDivider.setVisibility(isLast && !isExpanded? View.VISIBLE : View.GONE);
                }
            } else {
                itemView.setBackgroundColor(bgColor);
            }
        }

        public void onSoundClick(View v){
            // The card comes from the button tag set in bind, not from the row's adapter position.
            if(mCallback != null){
                Card card = (Card) v.getTag();
                mCallback.onPlayCardClick(card);
            }
        }
    }


    public class InfoViewHolder extends AbstractExpandableItemViewHolder {

        TextView mCardTranslationView;

        TextView mCardExampleView;

        ImageView mCardImage;

        View mCardSoundButton;

        View mCardInfoButton;


        public InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int groupPosition, int childPosition) {
            Card card = mData.get(groupPosition);

            mCardExampleView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            boolean hasSound = !TextUtils.isEmpty(card.getWord().getSoundLocal());
            boolean hasInfo = !TextUtils.isEmpty(card.getWord().getFullExample());

            // Mode 0 shows the English word and example here with the sound button. Other modes
            // show the translation and the Russian example and hide the button.
            if(mMode == 0){
                ViewUtils.setExampleText(mCardExampleView, card.getWord().getEnExample());
                mCardSoundButton.setVisibility(View.VISIBLE);
                mCardTranslationView.setText(card.getWord().getWord());
            }else{
                mCardSoundButton.setVisibility(View.GONE);
                ViewUtils.setExampleText(mCardExampleView, card.getWord().getRuExample());
                mCardTranslationView.setText(card.getWord().getTranslation());
            }

            mCardSoundButton.setEnabled(hasSound);
            mCardInfoButton.setEnabled(hasInfo);

            mCardExampleView.setTag(card);
            mCardSoundButton.setTag(card);
            mCardInfoButton.setTag(card);

            // An empty image path sets the placeholder directly, so a rebound row never keeps the
            // previous card's image. A path that fails to load also falls back to the placeholder.
            if(!TextUtils.isEmpty(card.getWord().getImageLocal())) {
                Picasso.with(itemView.getContext()).load(card.getWord().getImageLocal()).error(R.drawable.placeholder_image_trans).into(mCardImage);
            }else{
                mCardImage.setImageResource(R.drawable.placeholder_image_trans);
            }
        }

        public void onCardSoundClick(View v){
            if(mCallback != null){
                Card card = (Card) v.getTag();
                mCallback.onPlayCardClick(card);
            }
        }

        public void onCardHelpClick(View v){
            if(mCallback != null){
                Card card = (Card) v.getTag();
                mCallback.onShowInfoClick(card);
            }
        }

        /**
         * Toggles the example between languages. If the tag stored under R.id.word_example equals
         * the Russian example, the English one is shown; otherwise the Russian one is shown.
         */
        public void onCardExampleClick(View v){
            Card card = (Card) v.getTag();
            Word word = card.getWord();
            if( mCardExampleView.getTag(R.id.word_example).equals(word.getRuExample())){
                ViewUtils.setExampleText(mCardExampleView, word.getEnExample());
            }else {
                ViewUtils.setExampleText(mCardExampleView, word.getRuExample());
            }
        }

    }

    /**
     * Receives card actions from both holders. Sound and info clicks are dropped while no callback
     * is set, but the example toggle needs none.
     */
    public interface Callback {
        void onPlayCardClick(Card card);
        void onShowInfoClick(Card card);
    }

}
