package app.di2;

import app.database.MunicipalityRepository;
import app.database.SignalRepository;
import app.inject.ApolloClientWrapper;
import app.network.core.NetworkDependencies;
import com.gartalor.repo.MunicipalitiesRepositoryImpl;

/**
 * Each get() builds a new MunicipalitiesRepositoryImpl; this factory caches no instance.
 */
public final class MunicipalitiesRepositoryFactory implements n.a.a {
  public final n.a.a<NetworkDependencies> apiProvider;

  public final n.a.a<MunicipalityRepository> municipalitiesDaoProvider;

  public final n.a.a<SignalRepository> capabilitiesDaoProvider;

  public final n.a.a<ApolloClientWrapper> fetcherProvider;

  public final n.a.a<DaltaTecRepository> municipalitiesDaoImplProvider;

  public MunicipalitiesRepositoryFactory(n.a.a<NetworkDependencies> apiProvider,
      n.a.a<MunicipalityRepository> municipalitiesDaoProvider,
      n.a.a<SignalRepository> capabilitiesDaoProvider,
      n.a.a<ApolloClientWrapper> fetcherProvider,
      n.a.a<DaltaTecRepository> municipalitiesDaoImplProvider) {
    this.apiProvider = apiProvider;
    this.municipalitiesDaoProvider = municipalitiesDaoProvider;
    this.capabilitiesDaoProvider = capabilitiesDaoProvider;
    this.fetcherProvider = fetcherProvider;
    this.municipalitiesDaoImplProvider = municipalitiesDaoImplProvider;
  }

  /**
   * The four providers other than fetcherProvider are resolved on every call, so whether those
   * instances are shared depends on the providers themselves.
   */
  @Override
  public Object get() {
    // The fetcher is handed over as a provider, not as an instance.
    return new MunicipalitiesRepositoryImpl(apiProvider.get(), municipalitiesDaoProvider.get(), capabilitiesDaoProvider.get(), fetcherProvider, municipalitiesDaoImplProvider.get());
  }
}
