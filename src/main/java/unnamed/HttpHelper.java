/*
 * Fetches and posts text over HTTP and returns the response body as a string. fetchContent goes
 * through fetchViaRetrofit while useRetrofit is true; otherwise it, postQuery and postBody each
 * open a Firebase-instrumented HttpURLConnection with 20-second timeouts. Query text is run
 * through encodeQuery first, and checkResponseCode rejects status 400 and above before any body is
 * read. Each connection path reads the body as UTF-8 and removes U+FEFF. The two static flags are
 * shared by every caller: debugEnabled prints URLs and bodies to standard output, and useRetrofit
 * only changes fetchContent.
 */
package unnamed;

import okhttp3.ResponseBody;

import com.e104.apis.services.CommonService;
import com.e104.apis.utils.RetrofitManager;
import com.e104.exception.E104ResponseCodeException;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class HttpHelper {

	public static boolean debugEnabled = false;
	/**
	 * Read only by fetchContent; postQuery and postBody always use HttpURLConnection whatever this
	 * holds.
	 */
	public static boolean useRetrofit = true;

	public static String fetchContent(String url) throws Exception{

		HttpURLConnection conn = null;
		BufferedReader br = null;
		StringBuffer sb = null;
		String output = "";
		String charsetName = "utf-8";
		// On the line-by-line paths this separator is appended after every line, including the
		// last, so a body "a\nb" comes back as "a", separator, "b", separator.
		String lineSeparator = System.getProperty("line.separator");

		if (useRetrofit) {
			return fetchViaRetrofit(url);
		}

		try {
			// Only this connection path encodes the query; fetchViaRetrofit receives the URL
			// exactly as given.
			URL urlObject = new URL(encodeQuery(url));
			conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlObject.openConnection());
			conn.setRequestProperty("User-Agent", ApiConfig.userAgent);
			// 20000 ms gives 20 seconds each for connecting and for reading.
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);

			// getResponseCode sends the request, so this throws before getInputStream and no error
			// body is read.
			checkResponseCode(conn);
			
			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), charsetName));
            sb = new StringBuffer();
            
            // For these four paths the body is copied in 8192-char chunks with its own line breaks
            // kept and nothing added; every other URL is rebuilt line by line with the platform
            // separator.
            if(url.indexOf("/api/1.0/joblist/searched.php") != -1 || url.indexOf("/api/1.0/joblist/searched_student.php") != -1
					|| url.indexOf("/api/1.0/joblist/matched_list.php") != -1  || url.indexOf("/api/1.0/job/ajax_similar_search_result.php") != -1 ){
				char[] readChar = new char[8192];
				int nRead = 0;
				while((nRead = br.read(readChar, 0, readChar.length)) != -1){
					sb.append(readChar, 0, nRead);
					if(debugEnabled)
						System.out.println("nRead=" + nRead);
				}
			}else{
				String line;
				while((line = br.readLine()) != null){
					sb.append(line + lineSeparator);
				}
			}
			
			output = sb.toString();
            // replace removes every U+FEFF in the text, not only a leading one.
            output = output.replace("\ufeff", "");

            if(debugEnabled)
            	System.out.println(output);

		} finally {
			if (br != null) {
				br.close();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}

		return output;
	}

	public static String fetchViaRetrofit(String urlString) throws Exception {
		URL url = new URL(urlString);

		String scheme = url.getProtocol();
		String host = url.getHost();
		String servicePath = url.getPath();
		Map<String, String> params = RequestEncoder.extractParams(url);
		Map<String, String> finalParams = RequestEncoder.signParams(params);

		String baseUrl = scheme + "://" + host;
		CommonService commonService = RetrofitManager.getInstance(baseUrl)
				.createService(CommonService.class);
		Call<ResponseBody> call = commonService.requestGet(servicePath, finalParams);
		// execute runs the call synchronously and blocks the calling thread until the response
		// arrives.
		Response<ResponseBody> response = call.execute();

		// isSuccessful accepts only 200 to 299, while the connection path's checkResponseCode
		// rejects only 400 and above.
		if (!response.isSuccessful())
			throw new E104ResponseCodeException("Unexpected code " + response);

		// The body comes back unchanged: no U+FEFF removal and no added line separators.
		return response.body().string();
	}
	
	public static String postQuery(String url, String query) throws Exception {
		
		HttpURLConnection conn = null;
		BufferedWriter bw = null;
		BufferedReader br = null;
		StringBuffer sb = null;
		String queryString = "";
		String output = "";
		String charsetName = "utf-8";
		String lineSeparator = System.getProperty("line.separator");
		
		try{
			int idx = url.indexOf("?");
			if(idx != -1){
				String path = url.substring(0, idx);
				queryString = url.substring(idx + 1);
				if(query != null){
					url = path + "?" + query;
					if(debugEnabled)
			        	System.out.println(url);
				}else
					url = path;
			}
			
			URL urlObject = new URL(url);
	        conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlObject.openConnection());
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
	        
	        // With no query to send, no method or User-Agent is set, so the request goes out as
	        // the default GET.
	        if(!queryString.equals("")){
	        	conn.setRequestMethod("POST");
	        	conn.setRequestProperty("User-Agent", ApiConfig.userAgent);
	        	conn.setDoOutput(true);
	        	bw = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "utf-8"));
	        	// encodeQuery only touches text after a "?", so one is prepended here and dropped
	        	// by substring(1).
	        	queryString = encodeQuery("?" + queryString);
	        	bw.write(queryString.substring(1));
	        	// The flush has to come before checkResponseCode, because getResponseCode sends
	        	// the request.
	        	bw.flush();
	        }
			
	        checkResponseCode(conn);
	        
			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), charsetName));
	        sb = new StringBuffer();

	        String line;
	        while((line = br.readLine()) != null){
	        	sb.append(line + lineSeparator);
			}

	        output = sb.toString();
	        output = output.replace("\ufeff", "");
	        
	        if(debugEnabled)
	        	System.out.println(output);
			
		} finally {
			close(bw, br, conn);
		}
		
		return output;
	}

	/**
	 * Like postQuery but the URL is left untouched and body is the form text; a null or empty body
	 * sends a GET without a User-Agent.
	 */
	public static String postBody(String url, String body) throws Exception {

		HttpURLConnection conn = null;
		BufferedWriter bw = null;
		BufferedReader br = null;
		StringBuffer sb = null;
		String output = "";
		String charsetName = "utf-8";
		String lineSeparator = System.getProperty("line.separator");

		try {

			if(debugEnabled)
	        	System.out.println(url);

			URL urlObject = new URL(url);
			conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlObject.openConnection());
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);

			if(body != null && !"".equals(body)){
				conn.setRequestMethod("POST");
				conn.setRequestProperty("User-Agent", ApiConfig.userAgent);
				conn.setDoOutput(true);
				bw = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "utf-8"));
				// The body is treated as "&"-separated pairs, so text without "=" such as "abc" is
				// sent as "abc=".
				body = encodeQuery("?" + body);
				bw.write(body.substring(1));
				bw.flush();
			}

			checkResponseCode(conn);

			br = new BufferedReader(new InputStreamReader(conn.getInputStream(), charsetName));
			sb = new StringBuffer();

			String line;
			while((line = br.readLine()) != null){
				sb.append(line + lineSeparator);
			}

			output = sb.toString();
			output = output.replace("\ufeff", "");

			if(debugEnabled)
	        	System.out.println(output);

		} finally {
			close(bw, br, conn);
		}

		return output;
	}

	/**
	 * Ensure query string encoded
	 */
	private static String encodeQuery(String url) throws UnsupportedEncodingException {

		// Rewrites only the part after the first "?", splitting on "&" and then on the first "=",
		// so "a=b=c" keeps the value "b=c", encoded. A key without "=" gains one:
		// "flag" and "x=" both become "flag=" and "x=". Values that UrlCodec.isEncoded accepts are
		// left as they are, so already-encoded values are not encoded twice.
		int idx = url.indexOf("?");
		// A URL without "?" is returned unchanged.
		if(idx != -1){
			String path = url.substring(0, idx);
			String queryString = url.substring(idx + 1);

			if(!queryString.equals("")){
				String[] params = queryString.split("&");
				StringBuffer queryStringBuffer = new StringBuffer();

				for(String p : params){

					// An empty segment, as in "a=1&&b=2", becomes "=", giving "a=1&=&b=2"; a
					// trailing "&" is dropped by split.
					String[] pairs = p.split("=", 2);

					if(pairs.length > 0)
						queryStringBuffer.append(pairs[0]).append("=");

					if(pairs.length > 1){
						if(pairs[1] != null && !UrlCodec.isEncoded(pairs[1])){
							queryStringBuffer.append(UrlCodec.encode(pairs[1]));
						} else
							queryStringBuffer.append(pairs[1]);
					}

					// Each pair gets a trailing "&" and the last one is removed after the loop.
					queryStringBuffer.append("&");

				}

				if(queryStringBuffer.length() > 0)
					queryStringBuffer.deleteCharAt(queryStringBuffer.length()-1);

				url = path + "?" + queryStringBuffer.toString();
			}
		}

		if(debugEnabled)
			System.out.println(url);

		return url;
	}

	private static void checkResponseCode(HttpURLConnection conn) throws Exception {
		
		// Codes below 400, including redirects, pass; a 404 throws with the message "(E404)".
		if(conn != null && conn.getResponseCode() >= 400){
			throw new E104ResponseCodeException("("+"E"+conn.getResponseCode()+")");
		}
	}

	// Closes the writer, then the reader, then releases the connection; the last two still run
	// when closing the writer throws.
	private static void close(BufferedWriter bw, BufferedReader br, HttpURLConnection conn) throws IOException {
		try {
			if (bw != null) {
				bw.close();
			}
		} finally {
			if (br != null) {
				br.close();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
