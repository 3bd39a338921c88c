package com.bravorio.meta.ui.activity;

import static com.bravorio.meta.TestWaits.pause;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravorio.meta.R;
import com.bravorio.meta.entity.AppEntity;
import com.bravorio.meta.event.MessageEvent;
import com.bravorio.meta.self.MetaSet;
import com.bravorio.meta.ui.adapter.LauncherMenuAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppsActivityTest {

    private final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event);
    }

    private static List<String> names(List<AppEntity> apps) {
        List<String> names = new ArrayList<>();
        for (AppEntity app : apps) {
            names.add(app.getName());
        }
        return names;
    }

    @Test
    public void theMenuBarTakesAnEntryIsReorderedLosesOneAndIsSaved() {
        AppsActivity activity = Robolectric.buildActivity(AppsActivity.class).setup().get();
        EventBus.getDefault().register(this);
        RecyclerView inside = activity.findViewById(R.id.rv_insideapps);
        inside.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        inside.layout(0, 0, 1200, 800);
        List<String> menus = names(MetaSet.getMenus());

        inside.findViewHolderForAdapterPosition(0).itemView.performClick();
        LauncherMenuAdapter bar = (LauncherMenuAdapter) ((RecyclerView) activity.findViewById(R.id.rv_menu)).getAdapter();
        assertEquals(menus.size(), bar.getItems().size());

        activity.findViewById(R.id.btn_edit).performClick();
        inside.findViewHolderForAdapterPosition(0).itemView.performClick();
        String added = names(bar.getItems()).get(menus.size());
        bar.dataMove(menus.size(), 0);
        bar.dataRemoveAt(1);
        activity.findViewById(R.id.btn_save).performClick();
        pause(100);
        EventBus.getDefault().unregister(this);

        List<String> expected = new ArrayList<>(menus);
        expected.add(0, added);
        expected.remove(1);
        assertEquals(expected, names(MetaSet.getMenus()));
        assertEquals(1, events.size());
    }
}
