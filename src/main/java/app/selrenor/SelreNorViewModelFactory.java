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
  public final Provider<ReportFormState> firstProvider;
  public final Provider<UserSessionRepository> repositoryProvider;
  public final Provider<ReportLookup> secondProvider;
  public final Provider<LorbeVioDataSource> thirdProvider;
  public SelreNorViewModelFactory(Provider<ReportFormState> firstProvider,
      Provider<UserSessionRepository> repositoryProvider, Provider<ReportLookup> secondProvider,
      Provider<LorbeVioDataSource> thirdProvider) {
    this.firstProvider = firstProvider;
    this.repositoryProvider = repositoryProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }
  @Override
  public Object get() {
    // Arguments are positional, so keep this order in step with the view model constructor. The
    // field names do not describe the types.
    return new SelreNorViewModel(firstProvider.get(), repositoryProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
