/*
 * Declares the settings a picker screen reads for each kind of filter, all as default methods, so
 * an implementer overrides only what differs. Filter supplies neutral values: empty strings, a
 * fresh empty selection map, zero as the selection limit, every flag off and no recommend params.
 * Subinterfaces either change the limit (10 for locations, 5 for job titles and industries) or add
 * a value. The rest add nothing and only give each filter kind its own type.
 */
package com.m104.presentation.feature.picker;

import com.m104.presentation.feature.picker.model.RecommendCategoryParam;
import com.m104.presentation.model.CustomFilterInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface PickFilter {

    interface Filter {
        default String title() {
            return "";
        }

        /**
         * A new map is built on every call, so changes a caller makes to the result never show up
         * in the next call.
         */
        default HashMap<String, List<Map.Entry<String, String>>> selected() {
            return new HashMap<String, List<Map.Entry<String, String>>>();
        }

        default String confirmButtonText() {
            return "";
        }

        default int maxSelected() {
            return 0;
        }

        default boolean disableSelectAll() {
            return false;
        }

        default boolean enableMasterExclusive() {
            return false;
        }

        default boolean enableRecommend() {
            return false;
        }

        default List<RecommendCategoryParam> recommendParams() {
            return new ArrayList<>();
        }
    }

    interface LocationFilter extends Filter {
        default long expandNodeId() {
            return 0L;
        }

        @Override
        default int maxSelected() {
            return 10;
        }
    }

    interface JobTitleFilter extends Filter {
        @Override
        default int maxSelected() {
            return 5;
        }
    }
    interface IndustryFilter extends Filter {
        @Override
        default int maxSelected() {
            return 5;
        }
    }

    interface MajorFilter extends Filter {
    }

    interface SchoolAreaFilter extends Filter {
    }

    interface CertFilter extends Filter {
    }

    interface NationalityFilter extends Filter {
    }

    interface ShortResumeFilter extends Filter {
    }

    interface CustomFilter extends Filter {
        /**
         * The wildcard return type lets an implementer return a list of any CustomFilterInterface
         * subtype; the default returns a new empty list.
         */
        default List<? extends CustomFilterInterface> customFilterParam() {
            return new ArrayList<CustomFilterInterface>();
        }
    }
}
