/*
 * Checks JsonParserWrapper in both directions: toJson on a default Job, then fromJson and
 * fromJsonArray on hand-built payloads whose data sits under an OBJECT key next to a STATUS field.
 */
package com.e104.test;

import com.e104.entity.job.Job;
import com.e104.entity.job.SearchedJob;
import com.e104.parser.JsonParserWrapper;

import java.util.List;

import junit.framework.Assert;

import org.junit.Before;
import org.junit.Test;

public class JsonParserWrapperTest
{
	private JsonParserWrapper jsonParserWrapper;
	
	@Before
	public void init()
	{
		jsonParserWrapper = new JsonParserWrapper();
	}
	
	@Test
	public void serialization()
	{
		Job job = new Job();
		// Only a non-empty string is required; the output's content is not checked.
		Assert.assertTrue(!jsonParserWrapper.toJson(job).equals(""));
	}
	
	@Test
	public void deserialization()
	{
		String jsonString = "{"
						+ "\"STATUS\":\"1\","
						+ "\"OBJECT\":{"
						+ "\"JOBNO\":\"5076709\","
						+ "\"JOB\":\"AP/Framework工程師\","
						+ "\"CONAME\":\"和碩聯合科技股份有限公司\""
						+ "}"
						+ "}";

		// The fields sit inside OBJECT, not at the top level, so fromJson must unwrap that
		// envelope for getJobno and getJob to return them; CONAME is present but not checked.
		Job job = jsonParserWrapper.fromJson(jsonString, Job.class);
		Assert.assertEquals("5076709", job.getJobno());
		Assert.assertEquals("AP/Framework工程師", job.getJob());
	}

	@Test
	public void deserializationArray()
	{
		String jsonString = "{"
					+ "\"STATUS\":\"1\","
					+ "\"OBJECT\":{"
					+ "\"RECORDCOUNT\":\"2\","
					+ "\"LIST\":["
					+ "{"
					+ "\"JOBNO\":\"5076709\","
					+ "\"JOB\":\"AP/Framework工程師\""
					+ "},"
					+ "{"
					+ "\"JOBNO\":\"5076710\","
					+ "\"JOB\":\"PHP/Framework工程師\""
					+ "}"
					+ "]"
					+ "}"
					+ "}";

		// The records sit under OBJECT.LIST, and the raw List cast lets the result be assigned to
		// List<SearchedJob> unchecked; the two entries give the expected size of 2.
		List<SearchedJob> jobList = (List) jsonParserWrapper.fromJsonArray(jsonString, SearchedJob.class);
		Assert.assertEquals(2, jobList.size());
		for (SearchedJob j : jobList)
		{
			Assert.assertNotNull(j);
		}
	}
}
