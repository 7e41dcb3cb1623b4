/*
 * Builds a string-keyed parameter map for API requests, optionally merged with the login
 * parameters from RequestParams, with null values replaced by empty strings; the work is done in
 * the nested builder.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * <h1>
 * 建置好的 API 參數是在這裡
 * </h1>
 */
public final class ParamMap<T> {

    /** K names the key type the callers write; the keys are always strings. */
    public static class ParamMapBuilder<K, T> {

        private Map<String, T> params;
        private boolean includeGlobalParams;

        public ParamMapBuilder() {
            this.params = new HashMap<>();
        }

        public ParamMapBuilder setIncludeGlobalParams(boolean includeGlobalParams) {
            this.includeGlobalParams = includeGlobalParams;
            return this;
        }

        public ParamMapBuilder put(String key, T value) {
            params.put(key, value);
            return this;
        }

        public Map<String, T> build() {
            if (includeGlobalParams) {
                // Merged after the caller's puts, so a login parameter overwrites a caller value
                // with the same key.
                params.putAll(RequestParams.getInstance().getLoginParams());
            }

            replaceNullValues();
            // Returns the builder's own map, so later put calls on the same builder change it too.
            return params;
        }

        /**
         * Null 值取代為空字串
         */
        private void replaceNullValues() {
            for (Map.Entry<String, T> param : params.entrySet()) {
                if (param.getValue() == null) {
                    param.setValue((T) "");
                }
            }
        }
    }
}
