/*
 * Builds a new SubmissionViewModel per get() from the VermoedenSubmissionStatusSource its one
 * provider returns at call time.
 */
package app.inject.settings;

import app.di2.VermoedenSubmissionStatusSource;

import javax.inject.Provider;

public final class SubmissionViewModelFactory implements Provider {
  public final Provider<VermoedenSubmissionStatusSource> repositoryProvider;
  public SubmissionViewModelFactory(Provider<VermoedenSubmissionStatusSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }
  @Override
  public Object get() {
    return new SubmissionViewModel(repositoryProvider.get());
  }
}
