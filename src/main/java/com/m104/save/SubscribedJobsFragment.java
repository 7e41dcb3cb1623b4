package com.m104.save;

/**
 * Title : SubscribedJobsFragment Content : 訂閱工作
 */
public class SubscribedJobsFragment extends SaveJobsFragment {

}
