/*
 * Checks that the static HttpClient.doGet and doPost each return a non-empty body for a fixed URL;
 * doPost is called with null as its second argument.
 */
package com.e104.test;

import com.e104.http.HttpClient;

import junit.framework.Assert;

import org.junit.Test;

public class HttpClientTest
{
	@Test
	public void doGet() throws Exception
	{
		String url = "http://www.jobsite.example/search/joblist.cfm?kws=java工程師 php工程師&role=1";
		Assert.assertTrue(!HttpClient.doGet(url).equals(""));
	}
	
	@Test
	public void doPost() throws Exception
	{
		String url = "http://m.jobsite.example/test/aaa.php?kws=java工程師 php工程師";
		Assert.assertTrue(!HttpClient.doPost(url, null).equals(""));
	}
}
