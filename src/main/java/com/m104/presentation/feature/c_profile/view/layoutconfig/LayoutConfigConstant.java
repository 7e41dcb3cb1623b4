/*
 * Groups the numeric layout codes used by profile layout settings as small enums. BasicThemeType
 * is the richest: each theme carries a code from 1 to 10, a width and height pair that gives its
 * image proportions, and an optional color array resource that getColorArray turns into hex
 * strings. byTypeStr maps a code string back to a theme. The other enums mostly expose only a code
 * through Ratio. Some (BasicA, BasicB, CustomA, CustomB) encode dimensions as extra WIDTH and
 * HEIGHT constants whose getValue returns a pixel size instead of a code.
 */
package com.m104.presentation.feature.c_profile.view.layoutconfig;

import android.content.Context;

import com.m104.presentation.R;

public class LayoutConfigConstant {

    /**
     * Theme codes come from getValue, not ordinal(), so reordering constants does not change them.
     * The width and height define proportions; for example, CLASSIC at 2112x480 is 4.4:1 and
     * MINIMUM at 1008x848 is about 1.19:1.
     */
    public enum BasicThemeType implements BaseThemeRatio{

        /**
         * A constructor argument of 0 means the theme has no default palette. CLASSIC, MINIMUM,
         * FULL and MUJI use it, so getColorArray returns null for them.
         */
        CLASSIC(0) {
            @Override
            public int getValue() {
                return 1;
            }

            @Override
            public int getWidth() {
                return 2112;
            }

            @Override
            public int getHeight() {
                return 480;
            }
        },

        MINIMUM(0) {
            @Override
            public int getValue() {
                return 2;
            }
            @Override
            public int getWidth() {
                return 1008;
            }

            @Override
            public int getHeight() {
                return 848;
            }
        },

        FULL(0) {
            @Override
            public int getValue() {
                return 3;
            }

            @Override
            public int getWidth() {
                return 2112;
            }

            @Override
            public int getHeight() {
                return 812;
            }
        },

        MAGZINE(R.array.cp_color_basic_theme_magzine_default) {
            @Override
            public int getValue() {
                return 4;
            }

            @Override
            public int getWidth() {
                return 754;
            }

            @Override
            public int getHeight() {
                return 754;
            }
        },

        MORANDI(R.array.cp_color_basic_theme_morandi_default) {
            @Override
            public int getValue() {
                return 5;
            }

            @Override
            public int getWidth() {
                return 920;
            }

            @Override
            public int getHeight() {
                return 920;
            }
        },

        HIPSTER(R.array.cp_color_basic_theme_hipster_default) {
            @Override
            public int getValue() {
                return 6;
            }

            @Override
            public int getWidth() {
                return 712;
            }

            @Override
            public int getHeight() {
                return 712;
            }
        },

        LIGHT(R.array.cp_color_basic_theme_light_default) {
            @Override
            public int getValue() {
                return 7;
            }

            @Override
            public int getWidth() {
                return 920;
            }

            @Override
            public int getHeight() {
                return 460;
            }
        },

        DARK(R.array.cp_color_basic_theme_dark_default) {
            @Override
            public int getValue() {
                return 8;
            }

            @Override
            public int getWidth() {
                return 498;
            }

            @Override
            public int getHeight() {
                return 640;
            }
        },

        /**
         * MUJI reports 0 for both width and height, so unlike the other themes it defines no
         * proportions.
         */
        MUJI(0) {
            @Override
            public int getValue() {
                return 9;
            }

            @Override
            public int getWidth() {
                return 0;
            }

            @Override
            public int getHeight() {
                return 0;
            }
        },

        /**
         * VIDEO is the only theme taller than it is wide, at 564x1000.
         */
        VIDEO(R.array.cp_color_basic_theme_video_default) {
            @Override
            public int getValue() {
                return 10;
            }

            @Override
            public int getWidth() {
                return 564;
            }

            @Override
            public int getHeight() {
                return 1000;
            }
        }
        ;

        /**
         * Holds an array resource id, or 0 for no palette. It is set once by the constructor.
         */
        private int resourcesColorId;

        BasicThemeType(int resourcesColorId) {
            this.resourcesColorId = resourcesColorId;
        }

        /**
         * Reads the integer color array and prefixes each value's hex form with "#". For example,
         * an opaque color 0xFF336699 becomes "#ff336699". The alpha byte is kept and the letters
         * are lowercase.
         */
        public String[] getColorArray(Context context) {
            if (resourcesColorId != 0) {
                int[] colorInt = context.getResources().getIntArray(this.resourcesColorId);
                String[] colorStrArr = new String[colorInt.length];
                for (int i = 0; i < colorInt.length; i++) {
                    colorStrArr[i] = "#" + Integer.toHexString(colorInt[i]);
                }
                return colorStrArr;
            }
            return null;
        }

        /**
         * Matches by comparing the decimal form of each code with the argument. For example, "4"
         * returns MAGZINE. A null string, "11" or " 4" matches nothing and falls back to CLASSIC,
         * so this never returns null.
         */
        public static BasicThemeType byTypeStr(String type) {
            for (BasicThemeType typeRatio : BasicThemeType.values()) {
                if (String.valueOf(typeRatio.getValue()).equals(type)) {
                    return typeRatio;
                }
            }
            return BasicThemeType.CLASSIC;
        }
    }

    /**
     * All three variants share 704x396 proportions and differ only in their code.
     */
    public enum AchievementType implements BaseThemeRatio {
        Single {
            @Override
            public int getValue() {
                return 1;
            }

            @Override
            public int getWidth() {
                return 704;
            }

            @Override
            public int getHeight() {
                return 396;
            }
        },
        Dual {
            @Override
            public int getValue() {
                return 2;
            }

            @Override
            public int getWidth() {
                return 704;
            }

            @Override
            public int getHeight() {
                return 396;
            }
        },
        Triple {
            @Override
            public int getValue() {
                return 3;
            }

            @Override
            public int getWidth() {
                return 704;
            }

            @Override
            public int getHeight() {
                return 396;
            }
        },
    }

    /**
     * Codes are unique only within one enum. Across enums they repeat: ListType is 1, CardType is
     * 2 and ExpCardType is 3.
     */
    public enum ExpCardType implements Ratio {
        VALUE {
            @Override
            public int getValue() {
                return 3;
            }
        },
    }

    public enum ListType implements Ratio {
        VALUE {
            @Override
            public int getValue() {
                return 1;
            }
        },
    }

    public enum CardType implements Ratio {
        VALUE {
            @Override
            public int getValue() {
                return 2;
            }
        },
    }

    /**
     * Codes do not follow declaration order: Triple is 1, Dual is 2 and Quad is 3. Use getValue,
     * never ordinal().
     */
    public enum PortfilioType implements Ratio {
        Dual {
            @Override
            public int getValue() {
                return 2;
            }
        },
        Triple {
            @Override
            public int getValue() {
                return 1;
            }
        },
        Quad {
            @Override
            public int getValue() {
                return 3;
            }
        },
    }

    public enum DemandDualType implements Ratio {
        VALUE {
            @Override
            public int getValue() {
                return 2;
            }
        },
    }

    public enum RefereeA implements Ratio {
        VALUE {
            @Override
            public int getValue() {
                return 1;
            }
        },
    }

    public enum RefereeB implements Ratio {
        VALUE {
            @Override
            public int getValue() {
                return 2;
            }
        },
    }

    public enum SkillA implements Ratio {
        VALUE {
            @Override
            public int getValue() {
                return 1;
            }
        },
    }

    public enum SkillB implements Ratio {
        VALUE {
            @Override
            public int getValue() {
                return 2;
            }
        },
    }

    /**
     * WIDTH and HEIGHT here are dimensions read through getValue, not codes. BasicA repeats
     * CLASSIC's 2112x480 and BasicB repeats MINIMUM's 1008x848.
     */
    public enum BasicA implements Ratio {
        VALUE {
            @Override
            public int getValue() {
                return 1;
            }
        },
        WIDTH {
            @Override
            public int getValue() {
                return 2112;
            }
        },
        HEIGHT {
            @Override
            public int getValue() {
                return 480;
            }
        },
    }

    public enum BasicB implements Ratio {
        VALUE {
            @Override
            public int getValue() {
                return 2;
            }
        },
        WIDTH {
            @Override
            public int getValue() {
                return 1008;
            }
        },
        HEIGHT {
            @Override
            public int getValue() {
                return 848;
            }
        },
    }

    /**
     * CustomA's 704x396 matches the AchievementType proportions, while CustomB uses 1872x400.
     */
    public enum CustomA implements Ratio {
        VALUE {
            @Override
            public int getValue() {
                return 1;
            }
        },
        WIDTH {
            @Override
            public int getValue() {
                return 704;
            }
        },
        HEIGHT {
            @Override
            public int getValue() {
                return 396;
            }
        },
    }

    public enum CustomB implements Ratio {
        VALUE {
            @Override
            public int getValue() {
                return 2;
            }
        },
        WIDTH {
            @Override
            public int getValue() {
                return 1872;
            }
        },
        HEIGHT {
            @Override
            public int getValue() {
                return 400;
            }
        },
    }

    public enum CustomC implements Ratio {
        VALUE {
            @Override
            public int getValue() {
                return 3;
            }
        }
    }

    /**
     * Contract for enums that only expose a numeric code.
     */
    interface Ratio {
        int getValue();
    }

    /**
     * Adds width and height so a theme can also supply image proportions.
     */
    interface BaseThemeRatio {
        int getValue();

        int getWidth();

        int getHeight();
    }
}
