package unnamed;

import com.m104.match.services.MatchedResumeModel;

/**
 * Pairs a key string with a matched resume model; only the resume has a getter.
 */
public class ResumeMatch {
	private String key;

	private MatchedResumeModel resume;

    public ResumeMatch(String key, MatchedResumeModel resume)
    {
        this.key = key;
        this.resume = resume;
    }

	public MatchedResumeModel getResume() {
		return resume;
	}

}
