/*
 * Static helpers that perform one HTTP request and return the whole response body decoded as
 * UTF-8. doGet encodes the query part with encodeURL, sets the User-Agent from BaseProxy and reads
 * either in chunks or line by line depending on the path. doPost and doHttpsPost split the URL at
 * its first '?', write the encoded part after it as the POST body, and may put getParam as the new
 * URL query. Streams and connection are released in finally blocks, through close for the POST
 * variants. The DEBUG flag prints URLs and bodies to standard output.
 */
package com.e104.http;

import com.e104.BaseProxy;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

public class HttpClient {

	public static final String HTTP_CHARSET = "utf-8";
	/**
	 * Public and mutable; when true, encoded URLs, chunk sizes and full bodies are printed to
	 * standard output.
	 */
	public static boolean DEBUG = false;

	public static String doGet(String url) throws Exception {

		HttpURLConnection huc = null;
		BufferedReader br = null;
		String responsetStr = null;

		try {
			// The query is encoded before the URL is built; no method is set, so the connection
			// uses its default GET.
			huc = (HttpURLConnection) new URL(encodeURL(url)).openConnection();
			huc.setRequestProperty("User-Agent", BaseProxy.userAgent);

			br = new BufferedReader(new InputStreamReader(huc.getInputStream(), HTTP_CHARSET));
			String temp, NL = System.getProperty("line.separator");
			StringBuffer sb = new StringBuffer();

			// Large job-list responses are read in raw chunks instead of line by line
			if (url.indexOf("/api/1.0/joblist/searched.php") != -1 || url.indexOf("/api/1.0/joblist/searched_student.php") != -1
					|| url.indexOf("/api/1.0/joblist/matched_list.php") != -1 || url.indexOf("/api/1.0/job/ajax_similar_search_result.php") != -1) {
				// Chunk mode keeps the body character for character and adds no separator.
				char[] buffer = new char[8192];
				while (true) {
					// Returns up to 8192 characters, or -1 once the stream ends, which ends the
					// loop.
					int nRead = br.read(buffer, 0, buffer.length);
					if (nRead == -1)
						break;
					sb.append(buffer, 0, nRead);
					if (DEBUG)
						System.out.println("nRead=" + nRead);
				}
			} else {
				// Line mode rejoins lines with the platform separator, so "a\r\nb" becomes
				// "a"+NL+"b"+NL: line endings are normalized and a trailing separator is added.
				while ((temp = br.readLine()) != null) {
					sb.append(temp + NL);
				}
			}
			responsetStr = sb.toString();

			if (DEBUG) {
				System.out.println(responsetStr);
			}
		} finally {
			// If getInputStream throws, br is still null and only the disconnect runs.
			if (br != null) {
				br.close();
			}
			if (huc != null) {
				huc.disconnect();
			}
		}
		return responsetStr;
	}

	public static String doPost(String url, String getParam) throws Exception {
		HttpURLConnection huc = null;
		BufferedWriter bw = null;
		BufferedReader br = null;
		String responsetStr = null;

		String urlStr = url;
		String queryStr = "";

		try {
			int idx = url.indexOf("?");
			if (idx != -1) {
				urlStr = url.substring(0, idx);
				queryStr = url.substring(idx + 1);
				if (getParam != null) {
					urlStr += "?" + getParam;
					if (DEBUG) {
						System.out.println(urlStr);
					}
				}
			}

			huc = (HttpURLConnection) new URL(urlStr).openConnection();
			if (!queryStr.equals("")) {
				huc.setRequestMethod("POST");
				huc.setRequestProperty("User-Agent", BaseProxy.userAgent);
				huc.setDoOutput(true);
				bw = new BufferedWriter(new OutputStreamWriter(huc.getOutputStream(), HTTP_CHARSET));
				// encodeURL only touches text after a '?', so one is prepended and then removed
				// with substring(1), leaving the encoded pairs.
				bw.write(encodeURL("?" + queryStr).substring(1));
				bw.flush();
			}

			String temp, NL = System.getProperty("line.separator");
			StringBuffer sb = new StringBuffer();
			br = new BufferedReader(new InputStreamReader(huc.getInputStream(), HTTP_CHARSET));
			while ((temp = br.readLine()) != null) {
				sb.append(temp + NL);
			}
			responsetStr = sb.toString();
			if (DEBUG) {
				System.out.println(responsetStr);
			}
		} finally {
			// Runs whether the request succeeded or threw, releasing writer, reader and
			// connection.
			close(bw, br, huc);
		}
		return responsetStr;
	}

	/**
	 * Posts the query part of the url over HttpsURLConnection.
	 */
	public static String doHttpsPost(String url, String getParam, boolean isFakeHttps) throws Exception {
		HttpsURLConnection huc = null;
		BufferedWriter bw = null;
		BufferedReader br = null;
		String responsetStr = null;

		String urlStr = url;
		String queryStr = "";

		try {
			int idx = url.indexOf("?");
			if (idx != -1) {
				urlStr = url.substring(0, idx);
				queryStr = url.substring(idx + 1);
				if (getParam != null) {
					urlStr += "?" + getParam;
					if (DEBUG) {
						System.out.println(urlStr);
					}
				}
			}

			// The cast holds only for an https URL; an http URL yields a plain HttpURLConnection
			// and a ClassCastException.
			huc = (HttpsURLConnection) new URL(urlStr).openConnection();

			// Same steps as doPost, except that no User-Agent header is set here.
			if (queryStr.length() > 0) {
				huc.setRequestMethod("POST");
				huc.setDoOutput(true);
				bw = new BufferedWriter(new OutputStreamWriter(huc.getOutputStream(), HTTP_CHARSET));
				bw.write(encodeURL("?" + queryStr).substring(1));
				bw.flush();
			}

			String temp, NL = System.getProperty("line.separator");
			StringBuffer sb = new StringBuffer();
			br = new BufferedReader(new InputStreamReader(huc.getInputStream(), HTTP_CHARSET));
			while ((temp = br.readLine()) != null) {
				sb.append(temp + NL);
			}
			responsetStr = sb.toString();
			if (DEBUG) {
				System.out.println(responsetStr);
			}
		} finally {
			close(bw, br, huc);
		}
		return responsetStr;
	}

	/**
	 * Rebuilds the part after the first '?': names are kept, values are URL-encoded in UTF-8, so
	 * "?q=a b&n=1" becomes "?q=a+b&n=1". A URL without '?' or with an empty query comes back
	 * unchanged.
	 */
	private static String encodeURL(String url) throws UnsupportedEncodingException {
		String url_1;
		String url_2;
		String encodeURL = url;

		int idx = url.indexOf("?");
		if (idx != -1) {
			url_1 = url.substring(0, idx);
			url_2 = url.substring(idx + 1);

			if (!url_2.equals("")) {
				String[] params = url_2.split("&");
				StringBuffer sb = new StringBuffer();
				String[] pp;
				for (String s : params) {
					// The limit of 2 splits on the first '=' only, so a value may itself contain
					// '='; a bare "flag" becomes "flag=".
					pp = s.split("=", 2);
					if (pp.length > 0) {
						sb.append(pp[0]).append("=");
					}
					if (pp.length > 1) {
						// These parameters are passed through without URL-encoding
						if (pp[0].equals("ra_msg") || pp[0].equals("apply_question") || pp[0].equals("apply_answer") || pp[0].equals("apply_msg")
								|| pp[0].equals("content") || pp[0].equals("JOB_NOTE") || pp[0].equals("WORK_DESC") || pp[0].equals("OTHER_PC_SKILL")
								|| pp[0].equals("OTHER_CAREER_SKILL") || pp[0].equals("OTHER_CERT") || pp[0].equals("TW_DESC") || pp[0].equals("ENG_DESC")
								|| pp[0].equals("ad_source")) {
							sb.append(pp[1]);
						} else {
							sb.append(URLEncoder.encode(pp[1], HTTP_CHARSET));
						}
					}
					sb.append("&");
				}
				// Drops the trailing '&'; the check matters for a query like "&&", which splits
				// into no pairs and leaves the buffer empty.
				if (sb.length() > 0) {
					sb.deleteCharAt(sb.length() - 1);
				}
				encodeURL = url_1 + "?" + sb.toString();
			}
		}

		if (DEBUG) {
			System.out.println(encodeURL);
		}
		return encodeURL;
	}

	// Closes the writer, then the reader, then releases the connection; the last two still run
	// when closing the writer throws.
	private static void close(BufferedWriter bw, BufferedReader br, HttpURLConnection huc) throws IOException {
		try {
			if (bw != null) {
				bw.close();
			}
		} finally {
			if (br != null) {
				br.close();
			}
			if (huc != null) {
				huc.disconnect();
			}
		}
	}
}
