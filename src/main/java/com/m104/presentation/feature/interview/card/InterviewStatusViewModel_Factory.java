/*
 * Dagger factory for InterviewStatusViewModel: builds it from 3 providers; newInstance calls the constructor.
 */
package com.m104.presentation.feature.interview.card;

import com.m104.presentation.domain.function.interview.interactor.MarkInterviewAsArrived;
import com.m104.presentation.domain.function.interview.interactor.MarkInterviewAsAttended;
import com.m104.presentation.domain.function.map.interactor.GetAddressGeocode;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps one provider per constructor argument. It creates nothing until get() is called.
 */
public final class InterviewStatusViewModel_Factory implements Factory<InterviewStatusViewModel> {
  private final Provider<MarkInterviewAsAttended> markInterviewAsAttendedProvider;

  private final Provider<MarkInterviewAsArrived> markInterviewAsArrivedProvider;

  private final Provider<GetAddressGeocode> geocoderUseCaseProvider;

  public InterviewStatusViewModel_Factory(Provider<MarkInterviewAsAttended> markInterviewAsAttendedProvider,
      Provider<MarkInterviewAsArrived> markInterviewAsArrivedProvider,
      Provider<GetAddressGeocode> geocoderUseCaseProvider) {
    this.markInterviewAsAttendedProvider = markInterviewAsAttendedProvider;
    this.markInterviewAsArrivedProvider = markInterviewAsArrivedProvider;
    this.geocoderUseCaseProvider = geocoderUseCaseProvider;
  }

  @Override
  public InterviewStatusViewModel get() {
    // Reads the three providers in constructor order (attended, arrived, geocode) and builds a new
    // view model on every call.
    return newInstance(markInterviewAsAttendedProvider.get(), markInterviewAsArrivedProvider.get(), geocoderUseCaseProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider, keeping the same argument order
   * as the constructor.
   */
  public static InterviewStatusViewModel_Factory create(javax.inject.Provider<MarkInterviewAsAttended> markInterviewAsAttendedProvider,
      javax.inject.Provider<MarkInterviewAsArrived> markInterviewAsArrivedProvider,
      javax.inject.Provider<GetAddressGeocode> geocoderUseCaseProvider) {
    return new InterviewStatusViewModel_Factory(Providers.asDaggerProvider(markInterviewAsAttendedProvider), Providers.asDaggerProvider(markInterviewAsArrivedProvider), Providers.asDaggerProvider(geocoderUseCaseProvider));
  }

  /**
   * Takes Dagger providers as they are, so no wrapping is needed.
   */
  public static InterviewStatusViewModel_Factory create(Provider<MarkInterviewAsAttended> markInterviewAsAttendedProvider,
      Provider<MarkInterviewAsArrived> markInterviewAsArrivedProvider,
      Provider<GetAddressGeocode> geocoderUseCaseProvider) {
    return new InterviewStatusViewModel_Factory(markInterviewAsAttendedProvider, markInterviewAsArrivedProvider, geocoderUseCaseProvider);
  }

  /**
   * Builds the view model directly from use-case instances, without providers.
   */
  public static InterviewStatusViewModel newInstance(MarkInterviewAsAttended markInterviewAsAttended, MarkInterviewAsArrived markInterviewAsArrived, GetAddressGeocode geocoderUseCase) {
    return new InterviewStatusViewModel(markInterviewAsAttended, markInterviewAsArrived, geocoderUseCase);
  }
}
