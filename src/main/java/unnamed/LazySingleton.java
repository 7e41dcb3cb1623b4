/*
 * Lazily creates one shared instance. ensureInstance uses double-checked locking on the class, and
 * callers then read the public volatile field directly.
 */
package unnamed;

public class LazySingleton {

    public static volatile LazySingleton instance;

    private LazySingleton(){

    }

    public static void ensureInstance(){
        if (instance == null){
            synchronized (LazySingleton.class){
                if (instance == null){
                    instance = new LazySingleton();
                }
            }
        }
    }
}
