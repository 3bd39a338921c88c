/*
 * Names slot categories and builds a Serializable request bean whose slots list holds one named
 * slot per category, each carrying the texts passed for it. Both add overloads drop any existing
 * slot of the same name and append the new one, so a repeated name replaces the earlier values and
 * moves to the end. A string key equal to a constant's name, such as "age", replaces a slot added
 * through that constant.
 */
package com.zaltatro.auto.proxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Builder uses each constant's name() verbatim as the slot name, so renaming a constant changes
 * the name that is sent.
 */
public enum MusicType {
    age,
    style,
    language,
    scene,
    toplist,
    instrument,
    emotion,
    version,
    theme;

    public static class SlotsBean implements Serializable{
        public final int type = 1;
        public final String domain = "mMusic";
        public final String intent= "play";
        public String query = "";
        public final List<Slots> slots = new ArrayList<>();

        public static class Slots implements Serializable{
            public final String name;
            public final int slot_struct = 1;
            public final List<Values> values = new ArrayList<>();

            public Slots(String name) {
                this.name = name;
            }
        }

        public static class Values implements Serializable{
            public final String original_text;
            public final String text;

            public Values(String originalText) {
                this.original_text = originalText;
                this.text = originalText;
            }
        }

    }

    public static class Builder{
        /**
         * One bean lives for the whole builder, and build returns this same object, so add calls
         * made after build still change it.
         */
        private SlotsBean slotsBean = new SlotsBean();
        public Builder add(MusicType musicType, String... text){
            // A null array returns with nothing changed, but an empty call such as
            // add(MusicType.age) still replaces any age slot with one holding no values.
            if (text==null){
                return this;
            }
            List<SlotsBean.Slots> slotsList = slotsBean.slots;
            if (!slotsList.isEmpty()){
                // Removing through the iterator avoids ConcurrentModificationException and drops
                // every matching slot, not just the first.
                ListIterator<SlotsBean.Slots> iterator = slotsList.listIterator();
                while (iterator.hasNext()){
                    if (iterator.next().name.equals(musicType.name())){
                        iterator.remove();
                    }
                }
            }
            SlotsBean.Slots slots = new SlotsBean.Slots(musicType.name());
            // For example, add(style, "pop", "rock") yields slot style with two Values, each with
            // equal text and original_text.
            for (String textItem : text) {
                SlotsBean.Values textItemValue = new SlotsBean.Values(textItem);
                slots.values.add(textItemValue);
            }
            slotsList.add(slots);
            return this;
        }

        public SlotsBean build(){
            return slotsBean;
        }

        public Builder add(String key, String... text) {
            if (text==null){
                return this;
            }
            List<SlotsBean.Slots> slotsList = slotsBean.slots;
            if (!slotsList.isEmpty()){
                ListIterator<SlotsBean.Slots> iterator = slotsList.listIterator();
                while (iterator.hasNext()){
                    if (iterator.next().name.equals(key)){
                        iterator.remove();
                    }
                }
            }
            SlotsBean.Slots slots = new SlotsBean.Slots(key);
            for (String textItem : text) {
                SlotsBean.Values textItemValue = new SlotsBean.Values(textItem);
                slots.values.add(textItemValue);
            }
            slotsList.add(slots);
            return this;
        }
    }
}
