/*
 * Loads and saves a list of StartAppEntity as a JSON string in preferences under "Key_AppStart".
 * MetaSet uses a different key for its own start-app list, so the two lists are stored separately.
 */
package com.bravorio.meta.self;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravorio.meta.entity.StartAppEntity;
import com.bravorio.meta.uitls.SpUtils;

import java.util.ArrayList;

public class AutoSet {

    private static String Key_AutoSettings="Key_AppStart";

    public static ArrayList<StartAppEntity> getAppStart(){
        String substance = SpUtils.getString(Key_AutoSettings,"");
        // A missing value and JSON that fails to parse both give a new empty list rather than an
        // exception.
        if(substance.isEmpty()){
            return new ArrayList<>();
        }else{
            try {
                Gson gson = new Gson();
                return gson.fromJson(substance, new TypeToken<ArrayList<StartAppEntity>>(){}.getType());
            }catch (Exception ex){
                return new ArrayList<>();
            }
        }
    }

    public static void saveAppStart(ArrayList<StartAppEntity> listdata){

        try {
            //创建GSon对象
            Gson gson = new Gson();
            //将列表转化为Json字符串
            String gsonData = gson.toJson(listdata);

            SpUtils.putString(Key_AutoSettings, gsonData);

        }catch (Exception ex){
            // A serialization failure is only logged, and any list stored earlier stays in place.
            ex.printStackTrace();
        }

    }
}
