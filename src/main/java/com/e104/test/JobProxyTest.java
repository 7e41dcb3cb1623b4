/*
 * Exercises JobProxy in the same way CompanyProxyTest exercises CompanyProxy: the shared instance,
 * a cached job lookup, save and unsave, several paged list fetches, the matched-rule list and
 * applied-list removal. Each test fills a string map with request fields, calls one proxy method
 * and asserts on the typed result, rethrowing E104RemoteException unchanged. Unlike the company
 * lookup, find wraps its Job in a Result, whose getList holds that single object rather than a
 * list.
 */
package com.e104.test;

import com.e104.JobProxy;
import com.e104.Result;
import com.e104.entity.job.AppliedJob;
import com.e104.entity.job.Job;
import com.e104.entity.job.MatchedJob;
import com.e104.entity.job.MatchedRule;
import com.e104.entity.job.SavedJob;
import com.e104.entity.job.SearchedJob;
import com.e104.entity.job.SubscribedJob;
import com.e104.exception.E104RemoteException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.Assert;

import org.junit.Before;
import org.junit.Test;

public class JobProxyTest
{
	private JobProxy jobProxy;
	/**
	 * Job number that findWithCache uses both as the query value and as the expected jobno.
	 */
	private String jobno;

	@Before
	public void init()
	{
		jobProxy = JobProxy.getInstance();
		jobno = "5076709";
	}

	// Singleton
	@Test
	public void singeton()
	{
		Assert.assertSame(jobProxy, JobProxy.getInstance());
	}

	@Test
	public void findWithCache() throws E104RemoteException
	{
		try
		{
			Map<String, String> query = new HashMap<>();
			query.put("jobno", jobno);
			Result<Job> result = jobProxy.find(query);

			Assert.assertNotNull(result.getList());
			Assert.assertEquals(jobno, result.getList().getJobno());
			// With only jobno in the query and no id_ck, the saved flag must come back as the
			// string "0".
			Assert.assertEquals("0", result.getList().getSaved());

			// get from cache
			Assert.assertSame(result.getList(), jobProxy.find(query).getList());
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}

	@Test
	public void save() throws E104RemoteException
	{
		try
		{
			Map<String, String> query = new HashMap<>();
			query.put("id_ck", "ID_CK_PLACEHOLDER");
			// Two job numbers share one comma-joined value; an empty return message counts as
			// success, as in CompanyProxyTest.save.
			query.put("jobno", "4214026,5264482");
			String msg = jobProxy.save(query);
			Assert.assertEquals("", msg);
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}

	@Test
	public void unsave() throws E104RemoteException
	{
		try
		{
			Map<String, String> query = new HashMap<>();
			query.put("id_ck", "ID_CK_PLACEHOLDER");
			// The same two ids go under the key unsave, and success comes back as a boolean.
			query.put("unsave", "4214026,5264482");
			boolean isSaveSuccess = jobProxy.unsave(query);
			Assert.assertTrue(isSaveSuccess);
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}

	@Test
	public void fetchSearchedList() throws E104RemoteException
	{
		try
		{
			String page_size = "30";
			Map<String, String> query = new HashMap<>();
			query.put("kws", "java");
			// area holds two comma-joined codes, so one value can carry several filters; kws, cat,
			// role, isnew and order are passed through as given.
			query.put("area", "6001001001,6001001002");
			query.put("cat", "2007001006");
			query.put("role", "1");
			query.put("isnew", "30");
			query.put("order", "1");
			// The size assert below requires page 2 to be non-empty at a pgsz of 30.
			query.put("page", "2");
			query.put("pgsz", page_size);

			Result<List<SearchedJob>> result = jobProxy.fetchSearchedList(query);
			List<SearchedJob> jobList = result.getList();

			Assert.assertNotNull(result);
			Assert.assertTrue("totalCount="  + result.getTotalCount(), result.getTotalCount() > 0);
			Assert.assertTrue("totalPage="  + result.getTotalPage(), result.getTotalPage() > 0);
			Assert.assertTrue("size()=" + jobList.size(), jobList.size() > 0);
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}

	@Test
	public void fetchSavedList() throws E104RemoteException
	{
		try
		{
			String page_size = "10";
			Map<String, String> query = new HashMap<>();
			// Only this test uses a second id_ck value and adds device_id; the others send just
			// id_ck and paging.
			query.put("id_ck", "ID_CK_PLACEHOLDER_2");
			query.put("device_id", "DEVICE_ID_PLACEHOLDER");
			query.put("page", "1");
			query.put("pgsz", page_size);
			Result<List<SavedJob>> result = jobProxy.fetchSavedList(query);
			List<SavedJob> jobList = result.getList();

			Assert.assertNotNull(result);
			Assert.assertTrue("totalCount=" + result.getTotalCount(), result.getTotalCount() > 0);
			Assert.assertTrue("totalPage=" +  result.getTotalPage(), result.getTotalPage() > 0);
			Assert.assertTrue("size()=" + jobList.size(), jobList.size() > 0);
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}

	@Test
	public void fetchAppliedList() throws E104RemoteException
	{
		try
		{
			String page_size = "10";
			Map<String, String> query = new HashMap<>();
			query.put("id_ck", "ID_CK_PLACEHOLDER");
			query.put("page", "1");
			query.put("pgsz", page_size);
			// Needs at least one applied job already on the account, since no test here creates
			// one.
			Result<List<AppliedJob>> result = jobProxy.fetchAppliedList(query);
			List<AppliedJob> jobList = result.getList();

			Assert.assertNotNull(result);
			Assert.assertTrue("totalCount=" + result.getTotalCount(), result.getTotalCount() > 0);
			Assert.assertTrue("totalPage=" +  result.getTotalPage(), result.getTotalPage() > 0);
			Assert.assertTrue("size()=" + jobList.size(), jobList.size() > 0);
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}

	@Test
	public void fetchMatchedRuleList() throws E104RemoteException
	{
		try
		{
			Map<String, String> query = new HashMap<>();
			query.put("id_ck", "ID_CK_PLACEHOLDER");
			// Returns a plain List, not a Result, so there is no totalCount or totalPage to check;
			// only a non-empty list is required.
			List<MatchedRule> ruleList = jobProxy.fetchMatchedRuleList(query);

			Assert.assertNotNull(ruleList);
			Assert.assertTrue(ruleList.size() > 0);
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}

	@Test
	public void fetchMatchedList() throws E104RemoteException
	{
		try
		{
			String page_size = "10";
			Map<String, String> query = new HashMap<>();
			query.put("id_ck", "ID_CK_PLACEHOLDER");
			// rule is the one field that sets this request apart from the other paged fetches.
			query.put("rule", "1");
			query.put("page", "1");
			query.put("pgsz", page_size);
			Result<List<MatchedJob>> result = jobProxy.fetchMatchedList(query);
			List<MatchedJob> jobList = result.getList();

			Assert.assertNotNull(result);
			Assert.assertTrue("totalCount=" + result.getTotalCount(), result.getTotalCount() > 0);
			Assert.assertTrue("totalPage=" +  result.getTotalPage(), result.getTotalPage() > 0);
			Assert.assertTrue("size()=" + jobList.size(), jobList.size() > 0);
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}

	@Test
	public void fetchSubscribedList() throws E104RemoteException
	{
		try
		{
			String page_size = "10";
			Map<String, String> query = new HashMap<>();
			query.put("id_ck", "ID_CK_PLACEHOLDER");
			query.put("page", "1");
			query.put("pgsz", page_size);

			// Same page 1, pgsz 10 request as the saved list, without device_id.
			Result<List<SubscribedJob>> result = jobProxy.fetchSubscribedList(query);
			List<SubscribedJob> jobList = result.getList();

			Assert.assertNotNull(result);
			Assert.assertTrue("totalCount=" +  result.getTotalCount(), result.getTotalCount() > 0);
			Assert.assertTrue("totalPage=" + result.getTotalPage(), result.getTotalPage() > 0);
			Assert.assertTrue("size()=" +  jobList.size(), jobList.size() > 0);
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}

	@Test
	public void removeAppliedListItem() throws E104RemoteException
	{
		try
		{
			Map<String, String> query = new HashMap<>();
			query.put("id_ck", "ID_CK_PLACEHOLDER");
			// As in the company removals, no is left empty and the call is still expected to
			// report true.
			query.put("no", "");
			boolean isRemoveSuccess = jobProxy.removeAppliedListItem(query);
			Assert.assertTrue(isRemoveSuccess);
		}
		catch (E104RemoteException e)
		{
			throw e;
		}
	}
}
