package app.inject.settings;

import app.di2.VermoedenSubmissionStatusSource;

import javax.inject.Provider;

/**
 * Each get() builds a new SubmissionViewModel from the submission status source.
 */
public final class SettingsFactory implements Provider {
  public final Provider<VermoedenSubmissionStatusSource> repositoryProvider;
  public SettingsFactory(Provider<VermoedenSubmissionStatusSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }
  @Override
  public Object get() {
    return new SubmissionViewModel(repositoryProvider.get());
  }
}
