/*
 * Where FileUtil keeps the app's files: the project directory.
 */
package com.privitra.modules.common.conf;

public class FileConf {

    private final String mProjectDirectory;

    public FileConf(String projectDirectory) {
        mProjectDirectory = projectDirectory;
    }

    public String getProjectDirectory() {
        return mProjectDirectory;
    }
}
