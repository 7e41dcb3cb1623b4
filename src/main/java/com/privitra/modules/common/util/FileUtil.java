/*
 * Holds one process-wide FileConf whose project directory is the default folder for saving
 * bitmaps, creating files, copying content from URIs and resolving URI paths. It also offers
 * static helpers for file names, MIME guesses, MediaStore lookups and JPEG header checks. One of
 * the initialFileUtil overloads must run first, because most helpers call checkInitialYet and
 * throw a RuntimeException otherwise. Several paths are joined to the project directory by plain
 * concatenation, so that directory is expected to end with a separator. Failures go to LogUtil and
 * become false, -1, "" or null, so LogUtil must be initialized as well, or the error path itself
 * throws.
 */
package com.privitra.modules.common.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.privitra.modules.common.conf.FileConf;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public class FileUtil {

	/**
	 * Configuration read by all static helpers through sFileUtil; isInitial treats a null value
	 * here as not initialized.
	 */
	private FileConf mFileConf;
	/**
	 * Volatile so the double-checked creation in initialFileUtil(FileConf) hands other threads a
	 * fully built instance.
	 */
	private static volatile FileUtil sFileUtil;

	private FileUtil() {
	}

	/**
	 * Swaps in a prepared instance without creating any directory; if that instance has no
	 * FileConf, the helpers still report it as uninitialized.
	 */
	public static void initialFileUtil(FileUtil fileUtil) {
		sFileUtil = fileUtil;
	}

	/**
	 * Creates the singleton once but sets the configuration on every call, so a later call
	 * replaces the conf. setFileConf must come before createDir, because createDir calls
	 * checkInitialYet and would throw on the first call otherwise.
	 */
	public static void initialFileUtil(FileConf fileConf) {
		if (sFileUtil == null) {
			synchronized (FileUtil.class) {
				if (sFileUtil == null) {
					sFileUtil = new FileUtil();
				}
			}
		}
		sFileUtil.setFileConf(fileConf);
		createDir(fileConf.getProjectDirectory());
	}

	public static FileUtil newInstance() {
		checkInitialYet();
		return sFileUtil;
	}

	public static boolean isInitial() {
		if (sFileUtil == null) {
			return false;
		}
		if (sFileUtil.getFileConf() == null) {
			return false;
		}
		return true;
	}

	public static void checkInitialYet() {
		if (!isInitial()) {
			throw new RuntimeException("You must initial FileUtil before using it.");
		}
	}

	public static String getDefaultFileDir() {
		checkInitialYet();
		return sFileUtil.getFileConf().getProjectDirectory();
	}

	/**
	 * 儲存圖片
	 * 
	 * @param bitmap
	 *            輸入之圖檔
	 * @param format
	 *            輸出之檔案格式
	 * @param quality
	 *            輸出之品質
	 * @param fileName
	 *            不包含副檔名
	 */
	public static boolean writeBmpToFile(Bitmap bitmap, Bitmap.CompressFormat format, int quality, String fileName) {
		// Uses the configured project directory as dir; the five-argument overload appends the
		// file name to it with no separator added.
		return writeBmpToFile(bitmap, format, quality, sFileUtil.getFileConf().getProjectDirectory(), fileName);
	}

	/**
	 * 儲存圖片
	 */
	public static boolean writeBmpToFile(Bitmap bitmap, Bitmap.CompressFormat format, int quality, String dir, String filename) {
		checkInitialYet();

		if (StringUtil.isNullOrEmpty(filename)) {
			return false;
		}
		String fileFullName = "";
		// The extension follows the compress format, e.g. PNG with name "photo" writes
		// "photo.png"; any other format falls back to ".jpg".
		switch (format) {
		case JPEG:
			fileFullName = StringUtil.concat(filename, ".jpg");
			break;
		case PNG:
			fileFullName = StringUtil.concat(filename, ".png");
			break;
		case WEBP:
			fileFullName = StringUtil.concat(filename, ".webp");
			break;
		default:
			fileFullName = StringUtil.concat(filename, ".jpg");
			break;
		}

		FileOutputStream fOut = null;
		try {
			LogUtil.logDebug(StringUtil.concat(dir, fileFullName));
			// An existing file with that name is overwritten, and the stream is closed in finally
			// whether or not the compress step succeeds.
			fOut = new FileOutputStream(StringUtil.concat(dir, fileFullName));
			bitmap.compress(format, quality, fOut);
			fOut.flush();
			return true;
		} catch (Exception exception) {
			LogUtil.logError(exception);
		} finally {

			try {
				if (fOut != null) {
					fOut.close();
				}
			} catch (Exception exception) {
				LogUtil.logError(exception);
			}

		}
		return false;

	}

	/**
	 * Creates only the last folder level with mkdir and returns false both when the folder already
	 * exists and when creation fails, so false alone does not mean the folder is missing.
	 */
	public static boolean createDir(String strFolderName) {
		checkInitialYet();
		File newDir = new File(strFolderName);
		if (newDir.exists()) {
			return false;
		}
		return newDir.mkdir();
	}

	public static boolean createFile(String strFileName) {
		checkInitialYet();
		return createFile(sFileUtil.getFileConf().getProjectDirectory(), strFileName);
	}

	/**
	 * Creates an empty file inside an existing folder and returns true only when this call made
	 * it; a missing folder, an empty name, an existing file or an IO error all give false.
	 */
	public static boolean createFile(String strPath, String strFileName) {
		String folderPath = "";
		String filePath = "";
		File folder = null;
		File file = null;
		folderPath = StringUtil.concat(strPath);
		folder = new File(folderPath);
		if (!folder.exists()) {
			return false;
		}
		if (StringUtil.isNullOrEmpty(strFileName)) {
			return false;
		}
		// Unlike the bitmap writer, this join adds File.separator, and File drops a trailing slash
		// from the folder, so "/data/app/" and "a.txt" give "/data/app/a.txt".
		filePath = StringUtil.concat(folder.getPath(), File.separator, strFileName);
		file = new File(filePath);
		if (file.exists()) {
			return false;
		}

		try {
			if (file.createNewFile()) {
				return true;
			}
		} catch (Exception ex) {
			LogUtil.logError(ex);
		}
		return false;
	}

	/**
	 * Renames within the same parent folder, so strNewFileName is a bare name, not a path. Returns
	 * false when the source is missing, the name is empty or unchanged, or the target exists;
	 * otherwise it returns what File.renameTo reports.
	 */
	public static boolean rename(String strPath, String strNewFileName) {
		File oldFile = null;
		File newFile = null;
		oldFile = new File(strPath);
		if (!oldFile.exists()) {
			return false;
		}
		if (StringUtil.isNullOrEmpty(strNewFileName)) {
			return false;
		}
		// 和原有名稱結尾相同則不改
		if (oldFile.getName().equals(strNewFileName)) {
			return false;
		}
		// 檔名有重複則不改
		newFile = new File(oldFile.getParentFile(), strNewFileName);
		if (newFile.exists()) {
			return false;
		}
		return oldFile.renameTo(newFile);
	}

	public static boolean isFileExists(String strPath) {
		return new File(strPath).exists();
	}

	/**
	 * File.length gives 0 for a missing file, so -1 appears only when an exception is thrown, for
	 * example on a null path.
	 */
	public static long getFileSize(String strPath) {
		try {
			return new File(strPath).length();
		} catch (Exception ex) {
			LogUtil.logError(ex);
		}
		return -1;
	}

	/**
	 * The four is* checks guess from the name's extension only, never the content; an extension
	 * with no mapping yields no type and so false.
	 */
	public static boolean isImage(String path) {
		String type = getFileType(path);
		if (StringUtil.isNullOrEmpty(type)) {
			return false;
		}
		return type.contains("image/");
	}

	public static boolean isVideo(String path) {
		String type = getFileType(path);
		if (StringUtil.isNullOrEmpty(type)) {
			return false;
		}
		return type.contains("video/");
	}

	public static boolean isText(String path) {
		String type = getFileType(path);
		if (StringUtil.isNullOrEmpty(type)) {
			return false;
		}
		return type.contains("text/");
	}

	public static boolean isAudio(String path) {
		String type = getFileType(path);
		if (StringUtil.isNullOrEmpty(type)) {
			return false;
		}
		return type.contains("audio/");
	}

	/**
	 * Looks the MIME type up in the JDK file-name map by the name's extension and returns null
	 * when no mapping exists.
	 */
	private static String getFileType(String path) {
		return URLConnection.getFileNameMap().getContentTypeFor(path);
	}

	/**
	 * Tries three sources in order: the hard-coded photo provider authority, then the app's own
	 * providerAuthority, then the URI scheme. A null authority, a null providerAuthority (its
	 * equals throws inside the try) or any other failure ends in an empty string.
	 */
	public static String getFileRealPathFromUri(Context context, Uri uri, String providerAuthority) {
		if (uri.getAuthority() != null) {
			try {
				if ("com.google.android.apps.photos.contentprovider".equals(uri.getAuthority())) {
					String path = uri.getPath();
					int index = path.indexOf("content://");
					int endIndex = path.indexOf("/ORIGINAL");
					if (endIndex == -1) {
						endIndex = path.indexOf("/ACTUAL");
					}

					if ((index == -1) || (endIndex == -1)) {
						return "";
					} else {
						String uriStr = path.substring(index, endIndex);

						// Empty only when both markers start at the same index; the content is
						// then copied to a temp file and that path is returned.
						if (StringUtil.isNullOrEmpty(uriStr)) {
							return copyFileAndGetPath(context, uri);
						}
						return getImagePathFromUriByContentProvider(context, Uri.parse(uriStr));

					}
				} else if (providerAuthority.equals(uri.getAuthority())) {
					// Only the last path segment is looked up, as a file directly inside the
					// project directory. A segment that is not a regular file there returns ""
					// without trying the scheme checks, while an empty segment falls through to
					// them.
					String fileName = uri.getLastPathSegment();
					if (!StringUtil.isNullOrEmpty(fileName)) {
						String filePath = getDefaultFileDir() + fileName;
						try {
							if (new File(filePath).isFile()) {
								return filePath;
							}
						} catch (Exception ex) {
							LogUtil.logError(ex);
						}

						return "";
					}
				}
				if ("file".equals(uri.getScheme())) {
					return uri.getPath();
				} else if ("content".equals(uri.getScheme())) {
					return getImagePathFromUriByContentProvider(context, uri);
				}
			} catch (Exception ex) {
				LogUtil.logError(ex);
			}
		}
		return "";
	}

	/**
	 * Returns the "_data" column of the first row, which MediaStore rows fill with a file path. A
	 * null or empty cursor throws inside the try and yields "", as does a row without that column;
	 * any cursor returned is closed.
	 */
	public static String getImagePathFromUriByContentProvider(Context context, Uri uri) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, null, null, null, null);
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				if (cursor.getColumnName(i).equals("_data")) {
					return cursor.getString(i);
				}
			}
		} catch (Exception ex) {
			LogUtil.logError(ex);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return "";
	}

	/**
	 * copy a file and return path.
	 */
	public static String copyFileAndGetPath(Context context, Uri uri) {
		InputStream input = null;
		BufferedOutputStream output = null;
		String filePath = "";
		try {
			String type = FileUtil.getFileTypeFromUri(context.getContentResolver(), uri);
			if (!StringUtil.isNullOrEmpty(type)) {
				type = StringUtil.concat(".", type);
			}
			input = context.getContentResolver().openInputStream(uri);
			// The copy is named "TempFile_" plus the current time in milliseconds plus the
			// extension, e.g. "TempFile_<millis>.jpg"; when no type is known the name has no
			// extension.
			filePath = StringUtil.concat(FileUtil.getDefaultFileDir(), "TempFile_",
					String.valueOf(System.currentTimeMillis()), type);
			output = new BufferedOutputStream(new FileOutputStream(filePath));

			byte data[] = new byte[1048];
			int count;
			// read returns -1 at the end of the stream, which ends the loop; bytes are written in
			// chunks no larger than the buffer.
			while ((count = input.read(data)) > 0) {
				output.write(data, 0, count);
			}
			output.flush();
			output.close();
		} catch (Exception ex) {
			// On any failure the path is cleared to "", so callers never receive the path of an
			// unfinished copy.
			LogUtil.logError(ex);
			filePath = "";
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
			if (output != null) {
				try {
					output.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		return filePath;
	}

	/**
	 * Returns an extension without the dot. For file URIs it is everything after the first dot of
	 * the last segment, so "a.tar.gz" gives "tar.gz" and "README" gives ""; other URIs ask the
	 * resolver for a MIME type and map it back to an extension.
	 */
	public static String getFileTypeFromUri(ContentResolver cr, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			String fileFullName = uri.getLastPathSegment();
			if (!StringUtil.isNullOrEmpty(fileFullName)) {
				int index = fileFullName.indexOf(".");
				if (index != -1) {
					return fileFullName.substring(index + 1);
				}
			}
			return "";
		}
		MimeTypeMap mime = MimeTypeMap.getSingleton();
		return StringUtil.getString(mime.getExtensionFromMimeType(cr.getType(uri)));
	}

	public static Uri getMediaFileContentUri(Context context, String strFilePath) {
		File file = new File(strFilePath);
		String strAbsPath = file.getAbsolutePath();
		Cursor cursor = getMediaTypeCursor(context, strFilePath);
		Uri uri = null;
		if (cursor != null && cursor.moveToFirst()) {
			int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
			cursor.close();
			String uriStr = getUriPathFromFile(strFilePath);
			if (StringUtil.isNullOrEmpty(uriStr)) {
				return null;
			}
			Uri baseUri = Uri.parse(uriStr);
			uri = Uri.withAppendedPath(baseUri, "" + id);
		} else if (file.exists()) {
			ContentValues values = new ContentValues();

			if (isImage(strFilePath)) {
				values.put(MediaStore.Images.Media.DATA, strAbsPath);
				uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			} else if (isVideo(strFilePath)) {
				values.put(MediaStore.Video.Media.DATA, strAbsPath);
				uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
			} else if (isAudio(strFilePath)) {
				values.put(MediaStore.Audio.Media.DATA, strAbsPath);
				uri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
			}
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return uri;

	}

	/**
	 * Looks for rows whose DATA equals the absolute path, checking image, then video, then audio;
	 * other types return null, so the caller goes straight to the insertion branch.
	 */
	private static Cursor getMediaTypeCursor(Context context, String path) {
		File file = new File(path);
		String strAbsPath = file.getAbsolutePath();
		if (isImage(path)) {
			return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ",
					new String[] { strAbsPath }, null);
		} else if (isVideo(path)) {
			return context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Video.Media._ID }, MediaStore.Video.Media.DATA + "=? ",
					new String[] { strAbsPath }, null);
		} else if (isAudio(path)) {
			return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					new String[] { MediaStore.Audio.Media._ID }, MediaStore.Audio.Media.DATA + "=? ",
					new String[] { strAbsPath }, null);
		}
		return null;
	}

	/**
	 * Classifies in the same order as getMediaTypeCursor, so the _ID found there is appended to
	 * the collection it came from.
	 */
	private static String getUriPathFromFile(String path) {
		if (isImage(path)) {
			return "content://media/external/images/media";
		} else if (isVideo(path)) {
			return "content://media/external/video/media";
		} else if (isAudio(path)) {
			return "content://media/external/audio/media";
		}
		return "";
	}

	public FileConf getFileConf() {
		return mFileConf;
	}

	public void setFileConf(FileConf fileConf) {
		this.mFileConf = fileConf;
	}

	/**
	 * Needs at least two bytes; a shorter or null array throws inside the try, is logged and gives
	 * false.
	 */
	public static boolean isJpegFile(byte[] bytes) {
		boolean result = false;
		int size = 2;
		try {
			byte[] b = new byte[size];
			for (int i = 0; i < size; i++) {
				b[i] = bytes[i];
			}

			// JPEG 檔頭 FF D8，以 little-endian 讀取為 0xD8FF
			if (byteToInt(b) == 0xD8FF) {
				result = true;
			}
		} catch (Exception ex) {
			LogUtil.logError(ex);
		}
		return result;
	}

	/**
	 * A file shorter than two bytes leaves the rest of the buffer at zero, so the check fails; a
	 * missing file is logged and gives false.
	 */
	public static boolean isJpegFile(String path) {
		FileInputStream inputStream = null;
		DataInputStream dis = null;
		boolean result = false;
		try {

			inputStream = new FileInputStream(path);
			dis = new DataInputStream(inputStream);
			byte[] b = new byte[2];
			dis.read(b, 0, 2);
			if (byteToInt(b) == 0xD8FF) {
				result = true;
			}

		} catch (Exception ex) {
			LogUtil.logError(ex);
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (dis != null) {
					dis.close();
				}
			} catch (IOException ex) {
				LogUtil.logError(ex);
			}
		}
		return result;
	}

	/**
	 * Combines two bytes into a value from 0 to 65535, low byte first, and the masks stop sign
	 * extension: for bytes 0xFF, 0xD8 the result is 0xFF | (0xFFFFD800 & 0xFF00) = 0xD8FF.
	 */
	public static int byteToInt(byte[] b) {
		return (b[0] & 0xFF) | (b[1] << 8 & 0xFF00);
	}
}
