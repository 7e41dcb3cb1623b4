/*
 * Runs the five listed test classes together as one JUnit 4 suite.
 */
package com.e104.test;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
	HttpClientTest.class,
	JsonParserWrapperTest.class,
	UserProxyTest.class,
	JobProxyTest.class,
	CompanyProxyTest.class})
public class AllTest {
}
