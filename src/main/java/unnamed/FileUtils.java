/*
 * Process-wide holder for a FileUtilConfig whose root path the file operations are based on. init
 * must run first: it creates the single instance once, replaces its config on every call and
 * creates the root directory. The other static methods throw a RuntimeException until a config is
 * set.
 */
package unnamed;

import java.io.File;

public class FileUtils {



    private static volatile FileUtils instance;
    private FileUtilConfig config;

    public static void init(final FileUtilConfig config) {
        if (instance == null) {
            //初始化的时候加同步锁将能避免多个task中同时初始化
            synchronized (FileUtils.class) {
                if (instance == null) {
                    instance = new FileUtils();
                }
            }
        }
        // Runs on every init call, so a later call swaps the config for all callers.
        instance.setConfig(config);
        createDir(instance.getConfig().getRootPath());
    }

    private FileUtils() {
        super();
    }

    public void setConfig(FileUtilConfig config) {
        this.config = config;
    }

    public FileUtilConfig getConfig() {
        return this.config;
    }

    public static boolean isInitialized() {
        return instance != null && instance.getConfig() != null;
    }

    public static void checkInitialized() {
        if (!isInitialized()) {
            throw new RuntimeException("You must initial FileUtil before using it.");
        }
    }

    public static String getRootPath() {
        checkInitialized();
        return FileUtils.instance.getConfig().getRootPath();
    }

    public static boolean createDir(final String dirPath) {
        checkInitialized();
        File dir = new File(dirPath);
        // Returns false both when the directory already exists and when mkdirs fails, so false
        // does not mean the directory is missing.
        return dir.exists() ? false : dir.mkdirs();
    }
}
