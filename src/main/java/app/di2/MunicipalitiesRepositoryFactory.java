/*
 * Builds a new MunicipalitiesRepositoryImpl each time get() is called, using five injected
 * providers. The network dependencies, both DAOs and the DaltaTecRepository are resolved for each
 * new repository. The fetcher stays a Provider that the repository resolves itself.
 */
package app.di2;

import javax.inject.Provider;

import app.database.MunicipalityRepository;
import app.database.SignalRepository;
import app.inject.ApolloClientWrapper;
import app.network.core.NetworkDependencies;
import com.gartalor.repo.MunicipalitiesRepositoryImpl;

public final class MunicipalitiesRepositoryFactory implements Provider {
  public final Provider<NetworkDependencies> apiProvider;

  public final Provider<MunicipalityRepository> municipalitiesDaoProvider;

  public final Provider<SignalRepository> capabilitiesDaoProvider;

  public final Provider<ApolloClientWrapper> fetcherProvider;

  /**
   * Supplies the DaltaTecRepository that is passed as the repository's last argument.
   */
  public final Provider<DaltaTecRepository> municipalitiesDaoImplProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public MunicipalitiesRepositoryFactory(Provider<NetworkDependencies> apiProvider,
      Provider<MunicipalityRepository> municipalitiesDaoProvider,
      Provider<SignalRepository> capabilitiesDaoProvider,
      Provider<ApolloClientWrapper> fetcherProvider,
      Provider<DaltaTecRepository> municipalitiesDaoImplProvider) {
    this.apiProvider = apiProvider;
    this.municipalitiesDaoProvider = municipalitiesDaoProvider;
    this.capabilitiesDaoProvider = capabilitiesDaoProvider;
    this.fetcherProvider = fetcherProvider;
    this.municipalitiesDaoImplProvider = municipalitiesDaoImplProvider;
  }

  @Override
  public Object get() {
    // The fetcher is handed over as a provider, not as an instance.
    return new MunicipalitiesRepositoryImpl(apiProvider.get(), municipalitiesDaoProvider.get(), capabilitiesDaoProvider.get(), fetcherProvider, municipalitiesDaoImplProvider.get());
  }
}
