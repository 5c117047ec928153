package app.selrenor;

import app.di2.ReportFormState;
import app.di2.ReportLookup;
import app.di2.LorbeVioDataSource;
import app.di2.UserSessionRepository;

import javax.inject.Provider;

/**
 * Raw Provider that builds a new SelreNorViewModel on each get(); callers cast the Object
 * result.
 */
public final class SelreNorViewModelFactory implements Provider {
  public final Provider<ReportFormState> formStateProvider;
  public final Provider<UserSessionRepository> repositoryProvider;
  public final Provider<ReportLookup> municipalityProvider;
  public final Provider<LorbeVioDataSource> signalTypeProvider;
  public SelreNorViewModelFactory(Provider<ReportFormState> formStateProvider,
      Provider<UserSessionRepository> repositoryProvider, Provider<ReportLookup> municipalityProvider,
      Provider<LorbeVioDataSource> signalTypeProvider) {
    this.formStateProvider = formStateProvider;
    this.repositoryProvider = repositoryProvider;
    this.municipalityProvider = municipalityProvider;
    this.signalTypeProvider = signalTypeProvider;
  }
  @Override
  public Object get() {
    // Arguments are positional, so keep this order in step with the view model constructor.
    return new SelreNorViewModel(formStateProvider.get(), repositoryProvider.get(), municipalityProvider.get(), signalTypeProvider.get());
  }
}
