/*
 * Fetches recommended skill tags through ResumeRepository as a UseCase whose parameters are a
 * chained Params object. A caller fills Params with the user, skill name, skill description and
 * already-selected tags. buildUseCaseObservable records that Params and forwards its four values
 * to the repository, and getParams later returns the recorded object.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetRecommendSkillTagsResult;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * 推薦其他技能專長
 * 	新增技能
 *
 */
public class GetRecommendSkillTags extends UseCase<GetRecommendSkillTagsResult, GetRecommendSkillTags.Params> {


	private final ResumeRepository repository;
	/**
	 * Set only by buildUseCaseObservable, so it is null until the first build and afterwards holds
	 * the most recent Params.
	 */
	private Params params;


	@Inject
	public GetRecommendSkillTags(final ResumeRepository repository,
			final ThreadExecutor threadExecutor,
			final PostExecutionThread postExecutionThread) {
		super(threadExecutor, postExecutionThread);
		this.repository = repository;
	}

	@Override
	protected Observable<GetRecommendSkillTagsResult> buildUseCaseObservable(final Params params) {
		// Saved before the repository call, so a null params is still stored and then throws a
		// NullPointerException on getUser.
		this.params = params;
		return this.repository.getRecommendSkillTags(params.getUser(), params.skillName, params.skillDesc, params.selectedSkillTags);
	}

	/**
	 * Each setter returns this so values can be chained; any field left unset reaches the
	 * repository as null.
	 */
	public static final class Params {
		private User user;
		public String skillName;
		public String skillDesc;
		public List<String> selectedSkillTags;

		public Params setSkillName(final String skillName) {
			this.skillName = skillName;
			return this;
		}

		public Params setSkillDesc(final String skillDesc) {
			this.skillDesc = skillDesc;
			return this;
		}

		public Params setSelectedSkillTags(final List<String> selectedSkillTags) {
			this.selectedSkillTags = selectedSkillTags;
			return this;
		}

		public Params user(User user) {
			this.user = user;
			return this;
		}

		public User getUser() {
			return this.user;
		}

	}


	public Params getParams() {
		return this.params;
	}


}
