package com.bravorio.meta.andserver.processor.generator;

import android.content.Context;

import com.bravorio.meta.server.controller.FileControllerAdapter;
import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The registration AndServer 2.1 looks up for the asset "com.bravorio.meta.andserver" (its
 * ComponentRegister), as its processor writes it: the adapters of the "default" group, here the
 * hand-made FileControllerAdapter.
 */
public final class AdapterRegister implements OnRegister {

    private final Map<String, List<HandlerAdapter>> mMap = new HashMap<>();

    public AdapterRegister() {
        List<HandlerAdapter> defaultList = new ArrayList<>();
        defaultList.add(new FileControllerAdapter());
        mMap.put("default", defaultList);
    }

    @Override
    public void onRegister(Context context, String group, Register register) {
        List<HandlerAdapter> list = mMap.get(group);
        if (list != null) {
            for (HandlerAdapter adapter : list) {
                register.addAdapter(adapter);
            }
        }
    }
}
