/*
 * Builds an object of the given class from a string map by reflection, copying each entry into the
 * instance field of the same name across the whole class hierarchy.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapBinder {

    public static <T> T bindMap(Map<String, String> map, Class<T> modelClass) throws Exception {
        if (map != null && map.size() > 0) {
            // Requires an accessible no-argument constructor; newInstance throws otherwise.
            T obj = modelClass.newInstance();
            Class<?> clazz = obj.getClass();
            List<Class<?>> clazzs = new ArrayList<>();
            // Collects the class and its superclasses, subclass first, stopping before Object.
            do {
                clazzs.add(clazz);
                clazz = clazz.getSuperclass();
            } while (clazz != null && clazz != Object.class);

            for (int j = 0; j < clazzs.size(); j++) {

                Class<?> clazz1 = clazzs.get(j);
                for (Field field: clazz1.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    // Every non-static, non-final field is assigned. A field with no matching key
                    // becomes null, and a non-String field makes Field.set throw
                    // IllegalArgumentException.
                    if (!Modifier.isStatic(mod) && !Modifier.isFinal(mod) && field != null) {
                        field.setAccessible(true);
                        field.set(obj, map.get(field.getName()));
                    }
                }
            }
            return obj;
        }
        // A null or empty map yields null rather than an empty object.
        return null;
    }

}
