package com.bravorio.meta.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Inflates every binding class of the build through its own static inflate, under the app's
 * AppCompat theme, so a layout that lacks a view (or holds one of another type) fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        Set<String> files = new TreeSet<>();
        Enumeration<URL> dirs = getClass().getClassLoader().getResources("com/bravorio/meta/databinding");
        while (dirs.hasMoreElements()) {
            files.addAll(Arrays.asList(new File(dirs.nextElement().toURI()).list()));
        }
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String file : files) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("com.bravorio.meta.databinding." + file.replace(".class", ""));
            count++;
            try {
                ViewBinding binding;
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    // A <merge> layout inflates into the parent it is given.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity));
                }
                if (binding.getRoot() == null) {
                    failures.add(type.getSimpleName() + ": no root");
                }
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue("no binding classes found", count > 0);
        assertEquals(failures.toString(), 0, failures.size());
    }
}
