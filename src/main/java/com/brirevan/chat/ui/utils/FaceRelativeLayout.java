/*
 * Chat input bar built around an emoji panel. After inflation it reads the shared emoji lists,
 * wraps each list in a GridView and places the grids between two blank pages in a ViewPager, with
 * one indicator dot per page and the two end dots hidden. FacePageChangeListener updates
 * currentPage as pages change, and onItemClick uses currentPage to find the tapped emoji's
 * adapter. onClick switches the bar between the emoji panel, the more menu, voice recording and
 * the keyboard, and keeps the button icons matching what is shown.
 */
package com.brirevan.chat.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq360.im.R;
import com.brirevan.chat.adapter.FaceAdapter;
import com.brirevan.chat.adapter.ViewPagerAdapter;
import com.brirevan.chat.entity.ChatEmoji;
import com.brirevan.chat.utils.FaceConversionUtil;
import com.brirevan.common.utils.KeyboardUtils;
import com.brirevan.im.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情布局
 *
 */
public class FaceRelativeLayout extends RelativeLayout implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private Context context;
    /**
     * Package-private because FacePageChangeListener uses it to snap back from the blank end
     * pages.
     */
    ViewPager viewPager;
    /** 九宫格的容器 **/
    private ArrayList<View> pageViews;
    /** 点点的容器 **/
    ArrayList<ImageView> pointViews;
    /** 九宫格集合的集合 **/
    private List<List<ChatEmoji>> emojiLists;
    /**
     * One adapter per emoji grid, in the same order as emojiLists; index i is shown on pager page
     * i+1.
     */
    private List<FaceAdapter> faceAdapters;
    private LinearLayout pointContainer;
    /** viewpager下标 **/
    int currentPage = 0;
    private EditText inputEditText;
    private TextView recordButton;
    private ImageView faceButton, moreButton, audioButton;
    private LinearLayout menuLayout;
    /**
     * Its visibility is the open or closed state of the emoji panel that onClick and hideFaceView
     * test.
     */
    private View faceChooseView;
    /**
     * Optional; when it is null, emoji taps still edit the text but nobody is notified.
     */
    private FaceRelativeLayout.OnCorpusSelectedListener corpusListener;

    public FaceRelativeLayout(Context context) {
        super(context);
        this.context = context;
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Order matters: findViews supplies viewPager and pointContainer, initFaceGrids fills
     * pageViews, initPointViews sizes the dots from pageViews, and initViewPager needs both.
     */
    private void init() {
        findViews();
        initFaceGrids();
        initPointViews();
        initViewPager();
    }

    /**
     * Every id must exist among the inflated children; a missing one leaves a null field, and the
     * listener calls here then throw NullPointerException.
     */
    private void findViews() {
        viewPager = (ViewPager) findViewById(R.id.vp_contains);
        inputEditText = (EditText) findViewById(R.id.enterEditText);
        pointContainer = (LinearLayout) findViewById(R.id.iv_image);
        inputEditText.setOnClickListener(this);
        faceButton = (ImageView) findViewById(R.id.btn_face);
        audioButton = (ImageView) findViewById(R.id.audioBtn);
        moreButton = (ImageView)findViewById(R.id.moreFounction);
        menuLayout = (LinearLayout)findViewById(R.id.meunLayout);
        recordButton = (TextView) findViewById(R.id.recordAudioBtn);
        faceButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);

        faceChooseView = findViewById(R.id.ll_facechoose);
    }

    /**
     * 初始化表情
     */
    private void initFaceGrids() {
        pageViews = new ArrayList<View>();
        // 左侧添加空页
        View nullView1 = new View(context);
        // 设置透明背景
        nullView1.setBackgroundColor(Color.TRANSPARENT);
        // The blank first page has no content; FacePageChangeListener snaps the pager back
        // whenever it is reached.
        pageViews.add(nullView1);
        // 中间添加表情页
        faceAdapters = new ArrayList<FaceAdapter>();
        // emojiLists must already be set, which onFinishInflate does. A null list throws here, and
        // an empty one leaves only the two blank pages.
        for (int i = 0; i < emojiLists.size(); i++) {
            GridView view = new GridView(context);
            FaceAdapter adapter = new FaceAdapter(context, emojiLists.get(i));
            view.setAdapter(adapter);
            faceAdapters.add(adapter);
            view.setOnItemClickListener(this);
            view.setNumColumns(7);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setHorizontalSpacing(1);
            view.setVerticalSpacing(1);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(0);
            view.setPadding(5, 0, 5, 0);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT));
            view.setGravity(Gravity.CENTER);
            pageViews.add(view);
        }
        // 右侧添加空页面
        View nullView2 = new View(context);
        // 设置透明背景
        nullView2.setBackgroundColor(Color.TRANSPARENT);
        // The blank last page mirrors the first, so pageViews.size() is the number of emoji grids
        // plus two.
        pageViews.add(nullView2);
    }

    /**
     * 初始化点点
     */
    private void initPointViews() {
        pointViews = new ArrayList<ImageView>();
        ImageView pointView;
        // One dot per page, blank pages included, so each dot's index equals its pager position.
        for (int i = 0; i < pageViews.size(); i++) {
            pointView = new ImageView(context);
            pointView.setBackgroundResource(R.drawable.d1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.width = 8;
            layoutParams.height = 8;
            pointContainer.addView(pointView, layoutParams);
            // Dots for the blank pages are hidden but kept so that the indexes stay aligned.
            if (i == 0 || i == pageViews.size() - 1) {
                pointView.setVisibility(GONE);
            }
            if (i == 1) {
                pointView.setBackgroundResource(R.drawable.d2);
            }
            pointViews.add(pointView);
        }
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        viewPager.setAdapter(new ViewPagerAdapter(pageViews));
        // Starts on the first emoji grid rather than blank page 0; currentPage 0 is that grid's
        // adapter index.
        viewPager.setCurrentItem(1);
        currentPage = 0;
        viewPager.setOnPageChangeListener(new FacePageChangeListener(this));
    }

    /**
     * 滑动完翻页之后设置点点
     */
    public void draw_Point(int index) {
        // Starts at 1 because dot 0 belongs to the hidden blank page; for example, index 3
        // highlights dot 3 and resets every other dot.
        for (int i = 1; i < pointViews.size(); i++) {
            if (index == i) {
                pointViews.get(i).setBackgroundResource(R.drawable.d2);
            } else {
                pointViews.get(i).setBackgroundResource(R.drawable.d1);
            }
        }

    }

    public boolean hideFaceView() {
        boolean success = false;
        if (faceChooseView.getVisibility() == View.VISIBLE) {
            faceChooseView.setVisibility(View.GONE);
            success = true;
        }
        return success;
    }

    @Override
    public void onClick(View v) {

        // Emoji button: first resets the more and voice buttons to their idle icons and brings
        // back the text field, then toggles the panel.
        if(v.getId() == R.id.btn_face){
            moreButton.setImageResource(R.drawable.file_message_selector);
            recordButton.setVisibility(View.GONE);
            inputEditText.setVisibility(View.VISIBLE);
            audioButton.setImageResource(R.drawable.audio_message_selector);
            // If the panel is open, close it and return to the keyboard; if it is closed, hide the
            // menu and the keyboard, open the panel and show a keyboard icon on the button.
            if (faceChooseView.getVisibility() == View.VISIBLE) {
                faceChooseView.setVisibility(View.GONE);
                faceButton.setImageResource(R.drawable.face_bto_selector);
                KeyboardUtils.showSoftInput(context,inputEditText);
            } else {
                if(menuLayout.getVisibility()==View.VISIBLE){
                    menuLayout.setVisibility(View.GONE);
                }
                KeyboardUtils.dissJianPan(context,inputEditText);
                faceChooseView.setVisibility(View.VISIBLE);
                 faceButton.setImageResource(R.drawable.keybroad_message_selector);
            }
        }else if(v.getId() == R.id.enterEditText){
            // Tapping the text field closes whichever of the emoji panel and the menu is open and
            // restores its button icon.
            if (faceChooseView.getVisibility() == View.VISIBLE) {
                faceChooseView.setVisibility(View.GONE);
                faceButton.setImageResource(R.drawable.face_bto_selector);
            }
            if(menuLayout.getVisibility()==View.VISIBLE){
                menuLayout.setVisibility(View.GONE);
                moreButton.setImageResource(R.drawable.file_message_selector);
            }
        }else if(v.getId() == R.id.moreFounction){
            faceButton.setImageResource(R.drawable.face_bto_selector);
            recordButton.setVisibility(View.GONE);
            inputEditText.setVisibility(View.VISIBLE);
            audioButton.setImageResource(R.drawable.audio_message_selector);
            // Opening the menu hides the keyboard and the emoji panel so only one panel shows;
            // closing it brings the keyboard back.
            if(menuLayout.getVisibility()==View.GONE){
                menuLayout.setVisibility(View.VISIBLE);
                moreButton.setImageResource(R.drawable.keybroad_message_selector);
                KeyboardUtils.dissJianPan(context,inputEditText);
                if(faceChooseView.getVisibility()==View.VISIBLE){
                    faceChooseView.setVisibility(View.GONE);
                }
            }else{
                moreButton.setImageResource(R.drawable.file_message_selector);
                menuLayout.setVisibility(View.GONE);
                KeyboardUtils.showSoftInput(context,inputEditText);
            }
        }else if(v.getId() ==R.id.audioBtn){
            moreButton.setImageResource(R.drawable.file_message_selector);
            faceButton.setImageResource(R.drawable.face_bto_selector);
            // Entering recording mode swaps the text field for the record button, broadcasts
            // isShowEdit=false, and closes both panels and the keyboard. Leaving it restores the
            // text field and keyboard but sends no broadcast.
            if(recordButton.getVisibility()==View.GONE){
                inputEditText.setVisibility(View.GONE);
                recordButton.setVisibility(View.VISIBLE);
                audioButton.setImageResource(R.drawable.keybroad_message_selector);
                Intent isShowEditView = new Intent(Constant.Broadcast.IS_SHOW_EDITEVIEW);
                isShowEditView.putExtra("isShowEdit", false);
                context.sendBroadcast(isShowEditView);
                faceChooseView.setVisibility(View.GONE);
                menuLayout.setVisibility(View.GONE);
                KeyboardUtils.dissJianPan(context,inputEditText);
            }else{
                recordButton.setVisibility(View.GONE);
                inputEditText.setVisibility(View.VISIBLE);
                audioButton.setImageResource(R.drawable.audio_message_selector);
                KeyboardUtils.showSoftInput(context,inputEditText);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The emoji lists are read here, after the children are inflated, because init both looks
        // up those children and builds one grid per list.
        emojiLists = FaceConversionUtil.getInstace().emojiLists;
        init();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every grid shares this listener, so the adapter is picked by currentPage, which the page
        // listener keeps equal to the visible grid's index.
        FaceAdapter faceAdapter = faceAdapters.get(currentPage);
        ChatEmoji emoji = (ChatEmoji) faceAdapter.getItem(position);
        String flag = emoji.getCharacter();
        // The delete icon is recognised by its drawable id, not by its character.
        if (emoji.getId() == R.drawable.face_del_icon) {
            int selection = inputEditText.getSelectionStart();
            String text = inputEditText.getText().toString();
            if (selection > 0) {
                String text2 = text.substring(selection - 1, selection);
                // A "]" before the cursor means a bracketed emoji code ends there. For example,
                // text "ab[x]" with the cursor at 5 gives start = lastIndexOf("[", 4) = 2, and
                // delete(2, 5) leaves "ab".
                if ("]".equals(text2)) {
                    int start = text.lastIndexOf("[", selection - 1);
                    int end = selection;
                    // With no "[" before the cursor, control falls through and only one character
                    // is deleted.
                    if (start >= 0) {
                        inputEditText.getText().delete(start, end);
                        return;
                    }
                }
                inputEditText.getText().delete(selection - 1, selection);
            }
        }
        if (!TextUtils.isEmpty(flag)) {
            if (corpusListener != null) {
                corpusListener.onCorpusSelected(emoji);
            }
            // The span built from the drawable id and the character is appended at the end of the
            // text, not inserted at the cursor.
            SpannableString spannableString = FaceConversionUtil.getInstace()
                    .addFace(getContext(), emoji.getId(), emoji.getCharacter());
            inputEditText.append(spannableString);
        }
    }

    public void setOnCorpusSelectedListener(FaceRelativeLayout.OnCorpusSelectedListener listener) {
        corpusListener = listener;
    }

    /**
     * 语料选中接口来显示语料
     *
     */
    public interface OnCorpusSelectedListener {
        void onCorpusSelected(ChatEmoji emoji);

        void onCorpusDeleted();
    }

}
