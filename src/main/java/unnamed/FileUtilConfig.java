package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where FileUtils keeps the app's files: a folder named by the caller inside the app's external
 * files directory (internal files directory when no external storage is mounted). Built with
 * Builder, e.g. new FileUtilConfig.Builder(context).setFolderName("M104").build().
 */
public class FileUtilConfig {

    private final String rootPath;

    private FileUtilConfig(String rootPath) {
        this.rootPath = rootPath;
    }

    public String getRootPath() {
        return rootPath;
    }

    public static class Builder {
        private final Context context;
        private String folderName = "";

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setFolderName(String folderName) {
            this.folderName = folderName == null ? "" : folderName;
            return this;
        }

        public FileUtilConfig build() {
            File base = context.getExternalFilesDir(null);
            if (base == null) {
                base = context.getFilesDir();
            }
            return new FileUtilConfig(new File(base, folderName).getAbsolutePath());
        }
    }
}
