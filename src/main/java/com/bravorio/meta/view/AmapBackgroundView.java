/*
 * A FrameLayout that frames a map supplied by AmapPlugin, shows or hides it, and keeps its frame
 * in step with day/night mode and a stored line setting. isShowMap records whether the map should
 * be shown: showMap sets it and makes the view visible after a delay, and hideMap clears it.
 * Delayed Timer tasks check the flag on the UI thread, so a hide that lands first wins. Style is
 * reapplied on creation, on each MetaStyle day/night change and on each EventBus MessageEvent, and
 * both subscriptions are added in init and on attach and removed on detach.
 */
package com.bravorio.meta.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.bravorio.meta.R;
import com.bravorio.meta.databinding.LayoutMapbackgrondBinding;
import com.bravorio.meta.event.AmapActionEvent;
import com.bravorio.meta.event.HomeMenuDisplayEvent;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.plugin.AmapPlugin;
import com.bravorio.meta.self.MetaStyle;
import com.bravorio.music.engine.utils.SPUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AmapBackgroundView extends FrameLayout {
    public LayoutMapbackgrondBinding getBinding() {
        return mBinding;
    }
    private LayoutMapbackgrondBinding mBinding;
    /**
     * Kept in a field because each evaluation of a method reference creates a new object. Removal
     * in onDetachedFromWindow needs the same instance that was added.
     */
    private final MetaStyle.OnDayNightChangedListener mDayNightListener = this::initStyle;

    public AmapBackgroundView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AmapBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AmapBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public boolean isShowMap() {
        return isShowMap;
    }

    /**
     * The intended map state, which is separate from view visibility. hideMapDaduan hides the view
     * but leaves this true.
     */
    boolean isShowMap;

    private void init(Context context) {
        mBinding = LayoutMapbackgrondBinding.inflate(LayoutInflater.from(context), this, true);


        mBinding.btnJumpmap.setOnClickListener((l) -> {
            AmapPlugin.jumpMap();
        });
        initStyle(MetaStyle.self().isDayMode());
        MetaStyle.self().addOnDayNightChangedListeners(mDayNightListener);
        // The view is already registered here, which is why onAttachedToWindow checks isRegistered
        // before registering again.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AmapActionEvent messageEvent) {
        Log.i("vijoz", "订阅消息1：" + messageEvent.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        Log.i("vijoz", "订阅消息2："+ messageEvent.toString());
        // Any MessageEvent, whatever its content, reapplies the style for the current day/night
        // mode.
        initStyle(MetaStyle.self().isDayMode());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeMenuDisplayEvent messageEvent) {
        Log.i("vijoz", "订阅消息3："+ messageEvent.toString());
    }

    private void initStyle(boolean isDayMode) {
        String flag = "1";
        // A stored value of "1", which is also the default, selects the framed look. Any other
        // value selects a frameless, transparent one.
        flag = SPUtils.getAnyByKey("com.bravorio.mete.mymap_line", "1");
        if (flag.equals("1")) {
            // The cast requires showMapView to sit in a RelativeLayout. Any other kind of layout
            // params throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.showMapView.getLayoutParams();
            int margin = SizeUtils.dp2px(4);
            layoutParams.setMargins(margin, margin, margin, margin);
            mBinding.showMapView.setLayoutParams(layoutParams);

            mBinding.showMapView.setImageResource(R.drawable.bg_normal1);
            if (isDayMode) {
                mBinding.rootView.setBackgroundResource(R.drawable.bg_map_light);
            } else {
                mBinding.rootView.setBackgroundResource(R.drawable.bg_map_night);
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.showMapView.getLayoutParams();
            int margin = 0;
            layoutParams.setMargins(margin, margin, margin, margin);
            mBinding.showMapView.setLayoutParams(layoutParams);
            mBinding.showMapView.setImageResource(R.drawable.md_transparent);
            // An alpha of 00 makes the root background fully transparent.
            mBinding.rootView.setBackgroundColor(Color.parseColor("#00ffffff"));
        }
    }

    public void toggleShowMap() {
        if(isShowMap) {
            hideMap();
        }else{
            showMap();
        }
    }

    // 隐藏地图，但不改变 isShowMap 状态
    public void hideMapDaduan() {
        AmapPlugin.hideMap(getContext());
        setVisibility(INVISIBLE);
    }

    public void  hideMap() {
        AmapPlugin.hideMap(getContext());
        setVisibility(INVISIBLE);
        // Clearing the flag makes any showMap task still waiting on its timer skip setVisibility.
        isShowMap = false;
    }
    public void showMap() {
        // The flag is set before the map is attached. The view becomes visible 200 ms later if the
        // map is still shown then. Timer runs on its own thread, so setVisibility is posted to the
        // UI thread, and each call starts a new Timer.
        isShowMap = true;
        AmapPlugin.showMap(getContext(), mBinding.showMapView);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ViewUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isShowMap) {
                            setVisibility(VISIBLE);
                        }
                    }
                });
            }
        }, 200);

    }
    public void toggleShowMapDelay() {
        if(isShowMap) {
            hideMap();
        }else {
            // Showing takes this 200 ms plus the 200 ms inside showMap, so the view appears after
            // about 400 ms. The flag stays false until showMap runs, so a second toggle in between
            // schedules another show rather than hiding.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    ViewUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                           showMap();
                        }
                    });
                }
            }, 200);

        }
    }

    public void showMapDelay() {
        // This adds 100 ms before showMap, which then waits its own 200 ms, so visibility returns
        // after about 300 ms. isShowMap is not checked here; showMap sets it again when it runs.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ViewUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMap();
                    }
                });
            }
        }, 100);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MetaStyle.self().addOnDayNightChangedListeners(mDayNightListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Paired with the isRegistered check on attach, so a view that is detached and attached
        // again keeps one subscription.
        EventBus.getDefault().unregister(this);
        MetaStyle.self().removeOnDayNightChangedListeners(mDayNightListener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d("NaviUtil1", "width=" + w + ", height=" + h);
    }

    public void changeMapSize() {
        // The view is hidden first. The map is brought back through showMapDelay only if it was
        // meant to be shown; otherwise the view stays invisible.
        setVisibility(INVISIBLE);
        if (isShowMap) {
            showMapDelay();
        }
        // Posted so the log runs after the pending layout pass and reports the new size.
        mBinding.showMapView.post(new Runnable() {
            @Override
            public void run() {
                Log.d("showMapView", "width=" + mBinding.showMapView.getWidth() + ", height=" + mBinding.showMapView.getHeight());
            }
        });
    }


}
