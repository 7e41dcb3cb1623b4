/*
 * Holds a menu category response: a version header plus a list of items with number, parent
 * number, description, level, order and type, all as strings. It extends ErrorModel for its error
 * fields and has getters only.
 */
package com.e104.entity.category;

import com.e104.entity.error.ErrorModel;

import java.util.ArrayList;
import java.util.List;

public class MenuCategory extends ErrorModel {
    private Category CATEGORY;
    private List<MenuCategoryItem> LIST;

    public Category getCategory() {
        return CATEGORY;
    }

    public List<MenuCategoryItem> getList() {
        return LIST;
    }

    public MenuCategory() {

        // The empty list keeps getList non-null by default; CATEGORY is not set here and may be
        // null.
        LIST = new ArrayList<>();
    }

    public class Category {

        String VERSION;

        public String getVersion() {
            return VERSION;
        }
    }

    /**
     * This is a non-static inner class, so each item is tied to an enclosing MenuCategory
     * instance.
     */
    public class MenuCategoryItem {
        private String FUN_NO;
        private String FUN_PARENT_NO;
        private String FUN_DESCRIPT;
        private String FUN_LEVEL;
        private String FUN_ORDER;
        private String FUN_TYPE;

        public String getFunNo() {
            return FUN_NO;
        }

        public String getFunParentNo() {
            return FUN_PARENT_NO;
        }

        public String getFunDescript() {
            return FUN_DESCRIPT;
        }

        public String getFunLevel() {
            return FUN_LEVEL;
        }

        public String getFunOrder() {
            return FUN_ORDER;
        }

        public String getFunType() {
            return FUN_TYPE;
        }


    }


}
