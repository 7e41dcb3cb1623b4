package unnamed;

import com.m104.match.services.MatchedResumeWrapper;

/**
 * Pairs a key with a matched resume wrapper, exposed both as public fields and through getters.
 */
public class ResumeWrapperItem {
	public String key;

	public MatchedResumeWrapper resume;

    public ResumeWrapperItem(String key, MatchedResumeWrapper resume)
    {
        this.key = key;
        this.resume = resume;
    }

	public String getKey() {
		return key;
	}

	public MatchedResumeWrapper getResume() {
		return resume;
	}

}
