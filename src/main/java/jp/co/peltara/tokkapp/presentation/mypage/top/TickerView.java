/*
 * Shows a one-line ticker that moves one TickerItem at a time from the right edge of the screen to
 * past the left edge, then moves on to the next item in a loop. The text sits in a LinearLayout
 * inside a HorizontalScrollView that blocks touches. A Handler on the calling thread moves it by
 * calling layout directly every speed milliseconds, distance pixels at a time. The handler and the
 * public methods share currentLPosition, textTotalWidth and currentItemIndex. Callers set items
 * with setTickerItems, then call startScroll; stopScroll pauses, startScroll resumes, and
 * reStartScroll starts the current item over. A transparent overlay on top sends any click on the
 * view to the listener.
 */
package jp.co.peltara.tokkapp.presentation.mypage.top;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.peltara.tokkapp.R;

public class TickerView extends FrameLayout {

    /**
     * Milliseconds before the first step of a fresh start. After a state restore, initialDelay
     * takes speed instead.
     */
    private static final int INITIAL_DELAY = 200;

    protected LinearLayout linearLayout;

    protected List<TickerItem> tickerItems;

    /**
     * Index into tickerItems of the item shown. The handler advances it and wraps it to 0.
     */
    protected int currentItemIndex;

    /**
     * Null means not started. startScroll uses this to choose between starting over and resuming.
     */
    protected TickerHandler tickerHandler;

    /**
     * Reused for every text measurement so no new objects are created per item.
     */
    protected Paint paint = new Paint();
    protected Rect bounds = new Rect();
    protected OnTextClickListener listener;

    /**
     * Added last, so it lies over the scroll view and takes clicks for the whole ticker once a
     * click listener is set on it.
     */
    protected View clickableView;

    /**
     * Size of the whole display, not of this view. Its x becomes the start position, so text
     * always enters from the screen's right edge.
     */
    private Point windowPoint;


    /**
     * 滚动起始位置
     */
    protected int startPosition;

    /**
     * 当前左侧位置
     */
    protected int currentLPosition;

    /**
     * 文字总长度
     */
    protected int textTotalWidth;

    /**
     * 显示文字大小
     */
    protected float textSize;


    /**
     * 移动间隔
     */
    protected int speed;

    /**
     * 移动距离
     */
    protected int distance;



    protected int initialDelay;

    public TickerView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs, 0);
    }

    public TickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        windowPoint = new Point();
        display.getSize(windowPoint);

        if (attrs != null) {
            // Load attributes (indices into R.styleable.TickerView)
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TickerView, defStyle, 0);
            try {
                // The fallback values apply only when attributes are given. Without attrs,
                // textSize, speed and distance stay 0 until their setters are called.
                textSize = a.getDimensionPixelSize(2, 0);
                speed = a.getInt(1, 30);
                distance = a.getInt(0, 4);
            } finally {
                a.recycle();
            }
        }

        initLayout();
    }

    public void initLayout() {
        // Turned off so the row can be drawn at positions outside this view's bounds while it
        // slides in and out.
        setClipChildren(false);
        setClipToPadding(false);
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getContext());
        horizontalScrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        horizontalScrollView.setFillViewport(true);
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        horizontalScrollView.setForegroundGravity(Gravity.RIGHT);
        // Returning true consumes every touch, so the user can't drag the row. Only the handler
        // moves it.
        horizontalScrollView.setOnTouchListener((v, event) -> {
            return true;
        });
        addView(horizontalScrollView);

        initialDelay = INITIAL_DELAY;
        linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Hidden until the first move message places it, so the text doesn't show at a default
        // position first.
        linearLayout.setVisibility(INVISIBLE);
        horizontalScrollView.addView(linearLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        clickableView = new View(getContext());
        clickableView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(clickableView);
    }


    public void setTickerItems(List<TickerItem> tickerItems) {
        // Pauses and drops the handler, so the next startScroll begins a new loop from the right
        // edge at item 0. It does not start scrolling by itself.
        stopScroll();
        currentItemIndex = 0;
        this.tickerItems = tickerItems;
        linearLayout.setVisibility(INVISIBLE);
        tickerHandler = null;
        setTickerItem();
    }

    /**
     * 滚动内容的处理
     */
    private void setTickerItem() {
        // With a null or empty list nothing is rebuilt, and any previous text view stays in place.
        if (tickerItems == null || tickerItems.size() == 0) {
            return;
        }
        linearLayout.removeAllViews();
        TickerItem item = tickerItems.get(currentItemIndex);

        TextView textView  = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(params);
        textView.setText(item.getMessage());
        textView.setMaxLines(1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Color.parseColor throws IllegalArgumentException if the item's color string isn't a
        // recognized format.
        textView.setTextColor(Color.parseColor(item.getColor()));
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        linearLayout.addView(textView);

        paint.setTextSize(textView.getTextSize());
        paint.getTextBounds(item.getMessage(), 0, item.getMessage().length(), bounds);
        // Equals bounds.right. For example, left 2 and width 300 give 302 px, the span the handler
        // lays out and must pass before wrapping.
        textTotalWidth = bounds.left + bounds.width();

        // The listener field is read at click time, so setOnTextClickListener works before or
        // after items are set.
        clickableView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTextClick();
            }
        });
    }

    public void setOnTextClickListener(OnTextClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing without items. Otherwise it either begins a new loop or resumes a paused one at
     * its current position.
     */
    public void startScroll() {

        if (tickerItems == null || tickerItems.size() == 0) {
            return;
        }

        if (tickerHandler == null) {
            tickerHandler = new TickerHandler();
            // The message runs on this thread's looper after this method returns, so setting the
            // positions after posting it is still in time.
            tickerHandler.sendEmptyMessageDelayed(TickerHandler.WHAT_MOVE, initialDelay);
            currentLPosition = windowPoint.x;
            startPosition = currentLPosition;

            // Zero after reStartScroll, so the width is measured again from the text view already
            // in the row.
            if (textTotalWidth == 0) {
                TextView textView = (TextView) linearLayout.getChildAt(0);
                String text = textView.getText().toString();

                paint.setTextSize(textView.getTextSize());
                paint.getTextBounds(text, 0, text.length(), bounds);
                textTotalWidth = bounds.left + bounds.width();
            }
        } else {
            // Resume path: drop any pending step so two loops can't run, then continue after one
            // speed interval from the same position.
            tickerHandler.removeMessages(TickerHandler.WHAT_MOVE);
            tickerHandler.sendEmptyMessageDelayed(TickerHandler.WHAT_MOVE, speed);
        }
    }

    /**
     * Only removes pending steps. The handler stays, so isStarted remains true and startScroll
     * resumes instead of starting over.
     */
    public void stopScroll() {
        if (tickerHandler != null) {
            tickerHandler.removeMessages(TickerHandler.WHAT_MOVE);
        }
    }

    /**
     * Clears the handler and width so startScroll starts over from the right edge.
     * currentItemIndex is kept, so the same item replays.
     */
    public void reStartScroll() {
        stopScroll();
        tickerHandler = null;
        textTotalWidth = 0;
        startPosition = 0;
        startScroll();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        // Saves the scroll position, width and item index. The items themselves are not saved.
        bundle.putInt("currentLPosition", currentLPosition);
        bundle.putInt("startPosition", startPosition);
        bundle.putInt("textTotalWidth", textTotalWidth);
        bundle.putInt("currentItemIndex", currentItemIndex);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {

        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            currentLPosition = bundle.getInt("currentLPosition");
            startPosition = bundle.getInt("startPosition");
            textTotalWidth = bundle.getInt("textTotalWidth");
            currentItemIndex = bundle.getInt("currentItemIndex");
            // The restored loop waits one speed interval before its first step instead of
            // INITIAL_DELAY.
            initialDelay = speed;
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * 是否已开始滚动
     * @return true:开始滚动
     */
    public boolean isStarted() {
        return tickerHandler != null;
    }


    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void clear() {
        if (tickerItems != null) {
            tickerItems.clear();
        }
    }

    public interface OnTextClickListener {
        void onTextClick();
    }

    /**
     * Each WHAT_MOVE lays out the row at currentLPosition, steps it left by distance, and posts
     * the next step. This keeps running until stopScroll removes the pending message.
     */
    private class TickerHandler extends Handler {

        public static final int WHAT_MOVE = 1;

        public TickerHandler() {
        }

        public TickerHandler(Callback callback) {
            super(callback);
        }

        public TickerHandler(Looper looper) {
            super(looper);
        }

        public TickerHandler(Looper looper, Callback callback) {
            super(looper, callback);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_MOVE) {
                int l = currentLPosition;
                int t = linearLayout.getTop();
                // The width comes from textTotalWidth, while top and bottom keep the row's current
                // vertical layout.
                int r = currentLPosition + textTotalWidth;
                int b = linearLayout.getBottom();
                linearLayout.layout(l, t, r, b);
                linearLayout.setVisibility(VISIBLE);

                currentLPosition = currentLPosition - distance;
                // The item has fully left when its left edge passes minus its width. For example,
                // on a 1080 px screen with width 300 and distance 4, that happens after 346 steps,
                // about 10.4 s at speed 30.
                if (currentLPosition < -textTotalWidth) {
                    linearLayout.setVisibility(INVISIBLE);
                    currentLPosition = startPosition;

                    currentItemIndex++;
                    if (tickerItems != null && currentItemIndex >= tickerItems.size()) {
                        currentItemIndex = 0;
                    }
                    // Rebuilds the text view for the next item, which also measures textTotalWidth
                    // again.
                    setTickerItem();
                }

                // Posted on every pass, including a wrap, so the loop never stops by itself.
                sendEmptyMessageDelayed(WHAT_MOVE, speed);
            }
        }
    }

    /**
     * Immutable item with a message, a color string and a url.
     */
    public static class TickerItem {

        private final String message;

        private final String color;

        private final String url;

        public TickerItem(String message, String color, String url) {
            this.message = message;
            this.color = color;
            this.url = url;
        }

        public String getMessage() {
            // Each <br>, \n and \r becomes one space, so "A<br>B" gives "A B" and "\r\n" gives two
            // spaces. A null message throws NullPointerException here.
            String regex = "<br>|\n|\r";
            return message.replaceAll(regex, " ");
        }

        public String getColor() {
            return color;
        }

        public String getUrl() {
            return url;
        }
    }
}
