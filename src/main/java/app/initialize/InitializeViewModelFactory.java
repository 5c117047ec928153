/*
 * Creates a new InitializeViewModel per get() from three providers: a report lookup, a LorbeVio
 * data source and a user session repository, each resolved at call time rather than at
 * construction.
 */
package app.initialize;

import app.di2.ReportLookup;
import app.di2.LorbeVioDataSource;
import app.di2.UserSessionRepository;

import com.gartalor.view.initialize.InitializeViewModel;

import javax.inject.Provider;

public final class InitializeViewModelFactory implements Provider {
  public final Provider<ReportLookup> endPointProvider;
  public final Provider<LorbeVioDataSource> repositoryProvider;
  public final Provider<UserSessionRepository> userRepositoryProvider;
  public InitializeViewModelFactory(Provider<ReportLookup> endPointProvider,
      Provider<LorbeVioDataSource> repositoryProvider,
      Provider<UserSessionRepository> userRepositoryProvider) {
    this.endPointProvider = endPointProvider;
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }
  @Override
  public Object get() {
    // Providers are resolved left to right, in the order the view model constructor takes its
    // arguments.
    return new InitializeViewModel(endPointProvider.get(), repositoryProvider.get(), userRepositoryProvider.get());
  }
}
