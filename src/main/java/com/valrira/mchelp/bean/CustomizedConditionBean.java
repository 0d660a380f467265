/*
 * Maps a JSON object with a versions section and a grade section onto Java types, using Gson's
 * @SerializedName to bind numeric JSON keys to named fields. grade is read as a plain
 * string-to-string map. versions splits into two string lists and two nested objects, whose own
 * numeric keys become single string fields. Gson fills the fields by reflection without calling
 * the setters, so the accessors only matter to code that builds or reads these objects by hand. A
 * key absent from the JSON leaves its field null, and JSON keys with no matching field are
 * skipped.
 */
package com.valrira.mchelp.bean;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class CustomizedConditionBean {
    /**
     * Null when the JSON has no versions key, so callers must check it before reaching any slot.
     */
    public VersionsBean versions;
    /**
     * Each grade value must be a JSON string or a primitive that Gson can read as text; a nested
     * object or array under a grade key makes parsing fail. A missing grade leaves the field null
     * rather than an empty map.
     */
    public Map<String,String> grade;

    public Map<String,String> getGrade() {
        return grade;
    }

    public VersionsBean getVersions() {
        return versions;
    }

    public void setGrade(Map<String,String> grade) {
        this.grade = grade;
    }

    public void setVersions(VersionsBean versions) {
        this.versions = versions;
    }

    // Entries keyed by number in the JSON; field names follow those keys.
    public static class VersionsBean {
        /**
         * Only keys 0, 2, 4 and 5 are bound. Any other key under versions is dropped, so a new key
         * needs its own annotated field before its data can be read.
         */
        @SerializedName("0")
        public List<String> slotList0;
        @SerializedName("2")
        public List<String> slotList2;
        /**
         * Keys 4 and 5 must hold JSON objects, and keys 0 and 2 must hold arrays of strings. A
         * value of the other shape makes Gson throw instead of leaving the field null.
         */
        @SerializedName("4")
        public SlotGroup4Bean slotGroup4;
        @SerializedName("5")
        public SlotGroup5Bean slotGroup5;

        public List<String> getSlotList0() {
            return slotList0;
        }

        public List<String> getSlotList2() {
            return slotList2;
        }

        public SlotGroup4Bean getSlotGroup4() {
            return slotGroup4;
        }

        public SlotGroup5Bean getSlotGroup5() {
            return slotGroup5;
        }

        /**
         * These setters store the given list reference as is, including null or a list the caller
         * still holds, because they only assign it.
         */
        public void setSlotList0(List<String> slotList) {
            this.slotList0 = slotList;
        }

        public void setSlotList2(List<String> slotList) {
            this.slotList2 = slotList;
        }

        public void setSlotGroup4(SlotGroup4Bean slotGroup) {
            this.slotGroup4 = slotGroup;
        }

        public void setSlotGroup5(SlotGroup5Bean slotGroup) {
            this.slotGroup5 = slotGroup;
        }

        /**
         * Binds fourteen keys (1 to 4, 6 to 8, 12 to 14, 16, 17, 20 and 21), each to a string
         * field. Gson matches by name, so the declaration order does not need to follow numeric
         * order. Both groups use numbers such as 12 and 21, but they are separate classes, so
         * slot12 here and slot12 in SlotGroup5Bean hold separate values.
         */
        public static class SlotGroup4Bean {
            @SerializedName("12")
            public String slot12;
            @SerializedName("6")
            public String slot6;
            @SerializedName("20")
            public String slot20;
            @SerializedName("4")
            public String slot4;
            @SerializedName("3")
            public String slot3;
            @SerializedName("8")
            public String slot8;
            @SerializedName("7")
            public String slot7;
            @SerializedName("21")
            public String slot21;
            @SerializedName("2")
            public String slot2;
            @SerializedName("1")
            public String slot1;
            @SerializedName("17")
            public String slot17;
            @SerializedName("16")
            public String slot16;
            @SerializedName("14")
            public String slot14;
            @SerializedName("13")
            public String slot13;

            /**
             * A getter returns null when its key was absent, so callers cannot tell a missing slot
             * from one sent as JSON null.
             */
            public String getSlot12() {
                return slot12;
            }

            public String getSlot6() {
                return slot6;
            }

            public String getSlot20() {
                return slot20;
            }


            public String getSlot4() {
                return slot4;
            }



            public String getSlot3() {
                return slot3;
            }


            public String getSlot8() {
                return slot8;
            }

            public String getSlot7() {
                return slot7;
            }

            public String getSlot21() {
                return slot21;
            }

            public String getSlot2() {
                return slot2;
            }

            public String getSlot1() {
                return slot1;
            }

            public String getSlot17() {
                return slot17;
            }

            public String getSlot16() {
                return slot16;
            }

            public String getSlot14() {
                return slot14;
            }

            public String getSlot13() {
                return slot13;
            }

            public void setSlot12(String slot12) {
                this.slot12 = slot12;
            }

            public void setSlot6(String slot6) {
                this.slot6 = slot6;
            }

            public void setSlot20(String slot20) {
                this.slot20 = slot20;
            }

            public void setSlot4(String slot4) {
                this.slot4 = slot4;
            }

            public void setSlot3(String slot3) {
                this.slot3 = slot3;
            }

            public void setSlot8(String slot8) {
                this.slot8 = slot8;
            }

            public void setSlot7(String slot7) {
                this.slot7 = slot7;
            }

            public void setSlot21(String slot21) {
                this.slot21 = slot21;
            }

            public void setSlot2(String slot2) {
                this.slot2 = slot2;
            }

            public void setSlot1(String slot1) {
                this.slot1 = slot1;
            }

            public void setSlot17(String slot17) {
                this.slot17 = slot17;
            }

            public void setSlot16(String slot16) {
                this.slot16 = slot16;
            }

            public void setSlot14(String slot14) {
                this.slot14 = slot14;
            }

            public void setSlot13(String slot13) {
                this.slot13 = slot13;
            }
        }

        /**
         * Binds thirteen keys: 0 to 3, 7, 9, 10, 12, 15, 16, 18, 19 and 21. Unlike SlotGroup4Bean
         * it includes 0 and omits 4, 6, 8 and others, so code that walks both groups must use each
         * class's own key set.
         */
        public static class SlotGroup5Bean {
            @SerializedName("9")
            public String slot9;
            /**
             * This slot0 is key 0 inside group 5 and is distinct from the versions-level key 0
             * that is bound to slotList0.
             */
            @SerializedName("0")
            public String slot0;
            @SerializedName("12")
            public String slot12;
            @SerializedName("2")
            public String slot2;
            @SerializedName("1")
            public String slot1;

            @SerializedName("7")
            public String slot7;
            @SerializedName("21")
            public String slot21;

            @SerializedName("3")
            public String slot3;
            @SerializedName("15")
            public String slot15;
            @SerializedName("16")
            public String slot16;

            @SerializedName("18")
            public String slot18;
            @SerializedName("19")
            public String slot19;

            @SerializedName("10")
            public String slot10;

            public String getSlot9() {
                return slot9;
            }

            public String getSlot0() {
                return slot0;
            }

            public String getSlot12() {
                return slot12;
            }

            public String getSlot2() {
                return slot2;
            }

            public String getSlot1() {
                return slot1;
            }



            public String getSlot7() {
                return slot7;
            }

            public String getSlot21() {
                return slot21;
            }

            public String getSlot3() {
                return slot3;
            }

            public String getSlot15() {
                return slot15;
            }

            public String getSlot16() {
                return slot16;
            }


            public String getSlot18() {
                return slot18;
            }

            public String getSlot19() {
                return slot19;
            }


            public String getSlot10() {
                return slot10;
            }

            /**
             * Setters only assign, so a slot set to null reads back as null. With Gson's default
             * settings, a null slot is also left out of serialized output.
             */
            public void setSlot9(String slot9) {
                this.slot9 = slot9;
            }

            public void setSlot0(String slot0) {
                this.slot0 = slot0;
            }

            public void setSlot12(String slot12) {
                this.slot12 = slot12;
            }

            public void setSlot2(String slot2) {
                this.slot2 = slot2;
            }

            public void setSlot1(String slot1) {
                this.slot1 = slot1;
            }

            public void setSlot7(String slot7) {
                this.slot7 = slot7;
            }

            public void setSlot21(String slot21) {
                this.slot21 = slot21;
            }

            public void setSlot3(String slot3) {
                this.slot3 = slot3;
            }

            public void setSlot15(String slot15) {
                this.slot15 = slot15;
            }

            public void setSlot16(String slot16) {
                this.slot16 = slot16;
            }

            public void setSlot18(String slot18) {
                this.slot18 = slot18;
            }

            public void setSlot19(String slot19) {
                this.slot19 = slot19;
            }

            public void setSlot10(String slot10) {
                this.slot10 = slot10;
            }
        }
    }
}
