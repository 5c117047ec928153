/*
 * Builds the app's dependency graph and supplies each listed activity with its view-model
 * factories. The constructor wires providers in dependency order. Two delegate providers break the
 * cycle between the user session repository and the GraphQL client wrapper. inject(MevApp)
 * installs a dispatching injector keyed by activity class. Each activity then gets a new
 * subcomponent: its constructor captures the component's shared providers, and its inject method
 * wraps them in lazies on the activity's fields. The getter methods and the photo-preview
 * subcomponent build their objects directly on every call instead of going through the stored
 * providers.
 */
package app.di;

import android.app.Application;

import com.google.common.collect.ImmutableMap;
import com.gartalor.MevApp;
import com.gartalor.repo.MunicipalitiesRepositoryImpl;
import com.gartalor.storage.MevDatabase;
import com.gartalor.view.selreNor.SelreNorActivity;
import com.gartalor.view.selreNor.SelreNorPhotoPreviewActivity;
import com.gartalor.view.editUser.EditUserActivity;
import com.gartalor.view.finalizevermoeden.FinalizeVermoedenActivity;
import com.gartalor.view.home.HomeActivity;
import com.gartalor.view.initialize.InitializeViewModel;
import com.gartalor.view.initialize.SplashActivity;
import com.gartalor.view.registration.RegistrationActivity;
import com.gartalor.view.registrationfinalization.RegistrationFinalizationCitizenActivity;
import com.gartalor.view.registrationfinalization.RegistrationFinalizationProfessionalActivity;
import com.gartalor.view.search.SearchActivity;

import app.device.AndroidDeviceInfo;
import app.device.DeviceInfo;
import app.inject.RetrofitFactory;
import app.inject.ApiEndPoint;
import app.inject.BaseUrlFactory;
import app.inject.UserRepositoryFactory;
import app.inject.DatabaseFactory;
import app.inject.DeviceInfoFactory;
import app.inject.GraphQlClientFactory;
import app.inject.ApolloClientWrapper;
import app.inject.GraphQlClientWrapperFactory;
import app.inject.OpenGraphEndPointFactory;
import app.inject.GraphQlEndPointFactory;
import app.inject.SerializerFactory;
import app.inject.NetworkFactory;
import app.inject.MunicipalitiesDaoFactory;
import app.inject.PhotoServiceFactory;
import app.inject.ReportFormStateFactory;
import app.inject.VermoedenSubmissionRepositoryFactory;
import app.inject.DaltaTecRepositoryFactory;
import app.inject.CapabilitiesDaoFactory;
import app.inject.UserStorageFactory;
import app.inject.LorbeVioDaoFactory;
import app.inject.SignalTypeRepositoryFactory;
import app.inject.UserReaderRepositoryFactory;
import app.inject.UserServiceFactory;
import app.inject.UserSessionRepositoryFactory;
import app.inject.UnauthorizedErrorHandlerFactory;
import app.di.factory.ProviderFactory;
import app.network.api.PhotoApi;
import app.network.api.RegistrationApi;
import app.network.core.ConnectivityChecker;
import app.network.core.ErrorHandler;
import app.network.core.NetworkDependencies;
import app.network.core.UnauthorizedErrorHandler;
import app.di2.UserRepository;
import app.di2.ReportLookup;
import app.di2.MunicipalitiesRepositoryFactory;
import app.di2.ReportFormState;
import app.di2.VermoedenSubmissionStatusSource;
import app.di2.DaltaTecRepository;
import app.di2.DaltaTecDataSource;
import app.di2.SessionStateFactory;
import app.di2.LorbeVioDataSource;
import app.di2.UserReaderRepository;
import app.di2.UserSessionRepository;
import app.database.LegacyUserDatabaseHelper;
import app.database.LegacyUserDatabaseHelperFactory;
import app.database.MunicipalityRepository;
import app.database.SignalRepository;
import app.database.SignalDetailRepository;
import app.database.UserStorage;
import com.google.gson.Gson;
import app.storage.convert.UserConverter;
import app.storage.convert.UserConverterFactory;
import app.selrenor.SelreNorViewModel;
import app.selrenor.SelreNorViewModelFactory;
import app.editUser.EditUserViewModel;
import app.editUser.EditUserViewModelFactory;
import app.inject.graph.RegistrationViewModel;
import app.inject.graph.RegistrationViewModelFactory;
import app.inject.settings.SubmissionViewModel;
import app.inject.settings.SubmissionViewModelFactory;
import app.home.HomeViewModel;
import app.home.HomeViewModelFactory;
import app.initialize.InitializeViewModelFactory;
import app.daltatec.UserDaltaTecViewModel;
import app.daltatec.DaltaTecViewModelFactory;
import app.daltatec.DaltaTecViewModel;
import app.daltatec.UserDaltaTecViewModelFactory;
import app.inject.profile.ContactDetailsViewModel;
import app.inject.profile.ContactDetailsViewModelFactory;
import app.inject.profile.RegistrationEmailViewModel;
import app.inject.profile.RegistrationEmailViewModelFactory;
import app.inject.profile.RegistrationUserTypeViewModel;
import app.inject.profile.RegistrationUserTypeViewModelFactory;
import app.inject.profile.UserReportingViewModel;
import app.inject.profile.UserReportingViewModelFactory;
import app.inject.user.MunicipalitySearchViewModel;
import app.inject.user.MunicipalitySearchViewModelFactory;
import app.inject.user.UserNameViewModel;
import app.inject.user.UserNameViewModelFactory;

import dagger.internal.Preconditions;

import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Dagger component that wires the application and its activities to their dependencies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read directly by the getter methods and the subcomponents, which build objects from it without
   * going through applicationProvider.
   */
  public final Application application;
  /**
   * Injector providers for the ten activities. inject(MevApp) places each one in the dispatching
   * map under its activity class, and injecting an activity class absent from that map fails at
   * runtime.
   */
  public Provider<Object> splashActivityInjectorProvider;
  public Provider<Object> homeActivityInjectorProvider;
  public Provider<Object> editUserActivityInjectorProvider;
  public Provider<Object> registrationActivityInjectorProvider;
  public Provider<Object> searchActivityInjectorProvider;
  public Provider<Object> registrationFinalizationProfessionalActivityInjectorProvider;
  public Provider<Object> registrationFinalizationCitizenActivityInjectorProvider;
  public Provider<Object> selreNorActivityInjectorProvider;
  public Provider<Object> finalizeVermoedenActivityInjectorProvider;
  public Provider<Object> selreNorPhotoPreviewActivityInjectorProvider;
  /**
   * Wraps the single Application given to the constructor, so each get() returns that same object.
   */
  public Provider<Application> applicationProvider;
  public Provider<LegacyUserDatabaseHelper> legacyUserDatabaseHelperProvider;
  public Provider<UserConverter> userConverterProvider;
  public Provider<UserStorage> userStorageProvider;
  public Provider<ErrorHandler> errorHandlerProvider;
  public Provider<NetworkDependencies> networkDependenciesProvider;
  public Provider<MevDatabase> databaseProvider;
  public Provider<MunicipalityRepository> primaryDaoProvider;
  public Provider<SignalRepository> secondaryDaoProvider;
  public Provider<DeviceInfo> deviceInfoProvider;
  public Provider<SignalDetailRepository> lorbeVioDaoProvider;
  /**
   * Starts as an empty DelegateFactory and gets its real factory later in the constructor. A get()
   * before setDelegate throws IllegalStateException.
   */
  public Provider<UserSessionRepository> userSessionRepositoryProvider;
  public Provider<com.apollographql.apollo.ApolloClient> graphQlClientProvider;
  public Provider<LorbeVioDataSource> lorbeVioDataSourceProvider;
  public Provider<retrofit2.Retrofit> apiClientProvider;
  public Provider<RegistrationApi> userServiceProvider;
  /**
   * Another DelegateFactory, filled in by the second setDelegate call in the constructor.
   */
  public Provider<ApolloClientWrapper> graphQlClientWrapperProvider;
  /**
   * Wrapped in DoubleCheck, so every consumer shares one instance for the component's life.
   */
  public Provider<DaltaTecRepository> sessionStateProvider;
  /**
   * Also wrapped in DoubleCheck: every activity and view model receiving this provider sees one
   * repository instance.
   */
  public Provider<MunicipalitiesRepositoryImpl> municipalitiesRepositoryProvider;
  public Provider<UserRepository> currentUserRepositoryProvider;
  public Provider<DaltaTecDataSource> daltaTecRepositoryProvider;
  public Provider<PhotoApi> reportApiProvider;
  public Provider<VermoedenSubmissionStatusSource> reportRepositoryProvider;

  /**
   * Each provider is built from field values as they stand at that moment. Moving a line above the
   * providers it reads would pass null into a factory. The marker argument is ignored, and every
   * caller in this class passes null.
   */
  public DaggerAppComponent(Application application, SplashActivityInjectorProvider marker) {
    this.application = application;
    splashActivityInjectorProvider = new SplashActivityInjectorFactoryProvider(this);
    homeActivityInjectorProvider = new HomeActivityInjectorProvider(this);
    editUserActivityInjectorProvider = new EditUserActivityInjectorProvider(this);
    registrationActivityInjectorProvider = new RegistrationActivityInjectorProvider(this);
    searchActivityInjectorProvider = new SearchActivityInjectorProvider(this);
    registrationFinalizationProfessionalActivityInjectorProvider = new RegistrationFinalizationProfessionalActivityInjectorProvider(this);
    registrationFinalizationCitizenActivityInjectorProvider = new RegistrationFinalizationCitizenActivityInjectorProvider(this);
    selreNorActivityInjectorProvider = new SelreNorActivityInjectorProvider(this);
    finalizeVermoedenActivityInjectorProvider = new FinalizeVermoedenActivityInjectorProvider(this);
    selreNorPhotoPreviewActivityInjectorProvider = new SelreNorPhotoPreviewActivityInjectorProvider(this);
    // InstanceFactory rejects null, so a null application fails here rather than at first use.
    applicationProvider = InstanceFactory.create(application);
    legacyUserDatabaseHelperProvider = new LegacyUserDatabaseHelperFactory(applicationProvider);
    // UserConverterFactory receives the legacy helper provider built just above and
    // SerializerFactory's shared instance.
    userConverterProvider = new UserConverterFactory(legacyUserDatabaseHelperProvider, SerializerFactory.Holder.INSTANCE);
    userStorageProvider = new UserStorageFactory(applicationProvider, UserReaderRepositoryFactory.Holder.instance, userConverterProvider);
    // The unauthorized error handler needs user storage, and NetworkFactory needs the handler,
    // which fixes the order of these lines.
    errorHandlerProvider = new UnauthorizedErrorHandlerFactory(userStorageProvider);
    networkDependenciesProvider = new NetworkFactory(applicationProvider, errorHandlerProvider);
    // The municipalities, capabilities and LorbeVio DAO factories below all read this database
    // provider.
    databaseProvider = new DatabaseFactory(applicationProvider);
    primaryDaoProvider = new MunicipalitiesDaoFactory(databaseProvider);
    secondaryDaoProvider = new CapabilitiesDaoFactory(databaseProvider);
    deviceInfoProvider = new DeviceInfoFactory(applicationProvider);
    lorbeVioDaoProvider = new LorbeVioDaoFactory(databaseProvider);
    // The user session repository and the GraphQL client wrapper depend on each other,
    // so both start as delegates that are filled in below.
    userSessionRepositoryProvider = new DelegateFactory<>();
    // Receives the still-empty session delegate. This works only as long as nothing calls get() on
    // it before the setDelegate call below.
    graphQlClientProvider = new GraphQlClientFactory(GraphQlEndPointFactory.Holder.INSTANCE, userSessionRepositoryProvider, deviceInfoProvider);
    lorbeVioDataSourceProvider = new SignalTypeRepositoryFactory(networkDependenciesProvider, lorbeVioDaoProvider, graphQlClientProvider);
    apiClientProvider = new RetrofitFactory(BaseUrlFactory.Holder.INSTANCE, deviceInfoProvider);
    userServiceProvider = new UserServiceFactory(apiClientProvider);
    // Created before either setDelegate call because UserSessionRepositoryFactory, on the next
    // line, takes this provider as an argument.
    graphQlClientWrapperProvider = new DelegateFactory<>();
    // Both delegates must be filled before any activity injection or getter resolves them. The
    // constructor does this before returning, so a finished component is always complete.
    DelegateFactory.setDelegate(userSessionRepositoryProvider, new UserSessionRepositoryFactory(networkDependenciesProvider, deviceInfoProvider, userStorageProvider, lorbeVioDataSourceProvider, userServiceProvider, graphQlClientWrapperProvider));
    DelegateFactory.setDelegate(graphQlClientWrapperProvider, new GraphQlClientWrapperFactory(GraphQlEndPointFactory.Holder.INSTANCE, OpenGraphEndPointFactory.Holder.INSTANCE, userSessionRepositoryProvider, deviceInfoProvider));
    // SessionStateFactory's shared instance takes no arguments. DoubleCheck makes the session
    // state it yields one shared object.
    sessionStateProvider = DoubleCheck.provider(SessionStateFactory.InstanceHolder.INSTANCE);
    // Built after sessionStateProvider because it receives it, and also after the wrapper delegate
    // it captures.
    municipalitiesRepositoryProvider = DoubleCheck.provider(new MunicipalitiesRepositoryFactory(networkDependenciesProvider, primaryDaoProvider, secondaryDaoProvider, graphQlClientWrapperProvider, sessionStateProvider));
    // Not cached: each get() goes back to UserRepositoryFactory and userStorageProvider.
    currentUserRepositoryProvider = new UserRepositoryFactory(userStorageProvider);
    daltaTecRepositoryProvider = new DaltaTecRepositoryFactory(networkDependenciesProvider, graphQlClientWrapperProvider);
    reportApiProvider = new PhotoServiceFactory(apiClientProvider);
    // Combines the session and GraphQL providers with the Retrofit-based photo API.
    // FinalizeVermoedenActivity's view model is built from this provider.
    reportRepositoryProvider = new VermoedenSubmissionRepositoryFactory(applicationProvider, networkDependenciesProvider, ReportFormStateFactory.Holder.INSTANCE, userSessionRepositoryProvider, graphQlClientProvider, reportApiProvider);
  }

  /**
   * The marker constructor leaves the application field null, so application(...) must be called
   * before build().
   */
  public static AppComponent.Builder builder() {
    return new Builder(null);
  }

  /**
   * Collects the ten activity injector providers keyed by class and stores a
   * DispatchingAndroidInjector on the app. The second, string-keyed map is empty. Each call builds
   * a fresh map and injector, replacing any earlier one.
   */
  @Override
  public void inject(MevApp instance) {
    // Sized for the ten entries added below. A duplicate key would make build() throw
    // IllegalArgumentException.
    ImmutableMap.Builder injectorFactories = ImmutableMap.builderWithExpectedSize(10);
    injectorFactories.put(SplashActivity.class, splashActivityInjectorProvider);
    injectorFactories.put(HomeActivity.class, homeActivityInjectorProvider);
    injectorFactories.put(EditUserActivity.class, editUserActivityInjectorProvider);
    injectorFactories.put(RegistrationActivity.class, registrationActivityInjectorProvider);
    injectorFactories.put(SearchActivity.class, searchActivityInjectorProvider);
    injectorFactories.put(RegistrationFinalizationProfessionalActivity.class, registrationFinalizationProfessionalActivityInjectorProvider);
    injectorFactories.put(RegistrationFinalizationCitizenActivity.class, registrationFinalizationCitizenActivityInjectorProvider);
    injectorFactories.put(SelreNorActivity.class, selreNorActivityInjectorProvider);
    injectorFactories.put(FinalizeVermoedenActivity.class, finalizeVermoedenActivityInjectorProvider);
    injectorFactories.put(SelreNorPhotoPreviewActivity.class, selreNorPhotoPreviewActivityInjectorProvider);
    instance.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories.build(), ImmutableMap.of());
  }

  /**
   * Builds network dependencies from scratch on every call: new user storage, a new
   * UnauthorizedErrorHandler over it, then NetworkFactory.provideNetwork. It does not use
   * networkDependenciesProvider, so two calls never share a handler.
   */
  public final NetworkDependencies getNetworkDependencies() {
    Application application = this.application;
    UserStorage userStorage = getUserStorage();
    UnauthorizedErrorHandler unauthorizedErrorHandler = new UnauthorizedErrorHandler(userStorage);
    Preconditions.checkNotNull(unauthorizedErrorHandler, "Cannot return null from a non-@Nullable @Provides method");
    return NetworkFactory.provideNetwork(application, unauthorizedErrorHandler);
  }

  /**
   * Opens the database through DatabaseFactory.provideDatabase on each call. It hands over
   * graphQlClientProvider itself rather than a resolved client, and getNetworkDependencies runs
   * again for every call.
   */
  public final LorbeVioDataSource getLorbeVioDataSource() {
    return SignalTypeRepositoryFactory.provideSignalTypeRepository(getNetworkDependencies(), LorbeVioDaoFactory.provideLorbeVioDao(DatabaseFactory.provideDatabase(application)), graphQlClientProvider);
  }

  /**
   * Assembles user storage directly: a LegacyUserDatabaseHelper on the application, a new Gson, a
   * UserConverter over both, and the reader repository from its factory's static method.
   */
  public final UserStorage getUserStorage() {
    Application application = this.application;
    UserReaderRepository userReaderRepository = UserReaderRepositoryFactory.provideUserReaderRepository();
    Application application2 = this.application;
    LegacyUserDatabaseHelper legacyUserDatabaseHelper = new LegacyUserDatabaseHelper(application2);
    Gson parser = new Gson();
    Preconditions.checkNotNull(parser, "Cannot return null from a non-@Nullable @Provides method");
    return UserStorageFactory.provideUserStorage(application, userReaderRepository, new UserConverter(legacyUserDatabaseHelper, parser));
  }

  /**
   * Injects SelreNorPhotoPreviewActivity without stored providers. Unlike the other subcomponents,
   * it builds its view model eagerly inside inject, so each injection constructs the whole chain
   * again.
   */
  public final class SelreNorPhotoPreviewActivitySubcomponentImpl implements AndroidInjector {
    public SelreNorPhotoPreviewActivitySubcomponentImpl(SelreNorPhotoPreviewActivity activity) {}

    @Override
    public void inject(Object instance) {
      SelreNorPhotoPreviewActivity activity = (SelreNorPhotoPreviewActivity) instance;
      ReportFormState reportFormState = ReportFormStateFactory.provideReportFormState();
      DaggerAppComponent component = DaggerAppComponent.this;
      NetworkDependencies networkDependencies = component.getNetworkDependencies();
      Application application = component.application;
      AndroidDeviceInfo deviceInfo = new AndroidDeviceInfo(application);
      Preconditions.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable @Provides method");
      UserStorage userStorage = component.getUserStorage();
      LorbeVioDataSource lorbeVioDataSource = component.getLorbeVioDataSource();
      // The API base address comes from the mev.api.url system property, with a fixed default when
      // the property is unset.
      ApiEndPoint apiEndPoint = new ApiEndPoint(System.getProperty("mev.api.url", "https://api.reporting.example/"));
      Preconditions.checkNotNull(apiEndPoint, "Cannot return null from a non-@Nullable @Provides method");
      Application application2 = component.application;
      // A second AndroidDeviceInfo, used only for the Retrofit instance below and kept apart from
      // the one given to the session repository.
      AndroidDeviceInfo apiClientDeviceInfo = new AndroidDeviceInfo(application2);
      Preconditions.checkNotNull(apiClientDeviceInfo, "Cannot return null from a non-@Nullable @Provides method");
      // Builds a new session repository for this injection instead of using
      // userSessionRepositoryProvider. It still passes the component's GraphQL wrapper delegate,
      // which must already be filled.
      UserSessionRepository userSessionRepository = UserSessionRepositoryFactory.provideUserRepository(networkDependencies, deviceInfo, userStorage, lorbeVioDataSource, UserServiceFactory.provideUserService(RetrofitFactory.provideRetrofit(apiEndPoint, apiClientDeviceInfo)), component.graphQlClientWrapperProvider);
      // Comes from the cached provider, so this activity gets the same municipalities repository
      // as every other consumer.
      ReportLookup municipalitiesRepository = DaggerAppComponent.this.municipalitiesRepositoryProvider.get();
      // This comes from a separate getLorbeVioDataSource call, which again builds fresh network
      // dependencies and storage for the view model.
      LorbeVioDataSource lorbeVioDataSource2 = DaggerAppComponent.this.getLorbeVioDataSource();
      // Assigned directly, so the activity receives a ready view model rather than a factory.
      activity.selreNorViewModel = new SelreNorViewModel(reportFormState, userSessionRepository, municipalitiesRepository, lorbeVioDataSource2);
    }
  }

  /**
   * Makes a new subcomponent for every activity instance passed in; the marker argument is
   * ignored.
   */
  public final class SelreNorPhotoPreviewActivitySubcomponentFactory implements AndroidInjector.Factory {
    public SelreNorPhotoPreviewActivitySubcomponentFactory(SplashActivityInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object instance) {
      SelreNorPhotoPreviewActivity activity = (SelreNorPhotoPreviewActivity) instance;
      return new SelreNorPhotoPreviewActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds one view-model provider built from the component's report repository provider. Each
   * inject call wraps it in a new Lazy.
   */
  public final class FinalizeVermoedenActivitySubcomponentImpl implements AndroidInjector {
    public Provider<SubmissionViewModel> finalizeVermoedenViewModelProvider;

    public FinalizeVermoedenActivitySubcomponentImpl(FinalizeVermoedenActivity activity, SplashActivityInjectorProvider marker) {
      Provider<VermoedenSubmissionStatusSource> reportRepositoryProvider = DaggerAppComponent.this.reportRepositoryProvider;
      // Built once per subcomponent, which means once per FinalizeVermoedenActivity instance,
      // because the factory below creates a new subcomponent on every create call.
      finalizeVermoedenViewModelProvider = new SubmissionViewModelFactory(reportRepositoryProvider);
    }

    @Override
    public void inject(Object instance) {
      FinalizeVermoedenActivity activity = (FinalizeVermoedenActivity) instance;
      // DoubleCheck.lazy creates the view model on the first get() and returns that same object
      // afterwards.
      Lazy<SubmissionViewModel> viewModel = DoubleCheck.lazy(finalizeVermoedenViewModelProvider);
      activity.finalizeVermoedenVMF = new ProviderFactory<>(viewModel);
    }
  }

  /**
   * Casts the incoming object to FinalizeVermoedenActivity. Any other type throws
   * ClassCastException before a subcomponent exists.
   */
  public final class FinalizeVermoedenActivitySubcomponentFactory implements AndroidInjector.Factory {
    public FinalizeVermoedenActivitySubcomponentFactory(SplashActivityInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object instance) {
      FinalizeVermoedenActivity activity = (FinalizeVermoedenActivity) instance;
      return new FinalizeVermoedenActivitySubcomponentImpl(activity, null);
    }
  }

  /**
   * Captures the component's shared session, municipalities and LorbeVio providers plus the report
   * form state factory instance. The view model is only built when the Lazy made in inject is
   * first read.
   */
  public final class SelreNorActivitySubcomponentImpl implements AndroidInjector {
    public Provider<SelreNorViewModel> selreNorViewModelProvider;

    public SelreNorActivitySubcomponentImpl(SelreNorActivity activity, SplashActivityInjectorProvider marker) {
      ReportFormStateFactory reportFormStateFactory = ReportFormStateFactory.Holder.INSTANCE;
      DaggerAppComponent component = DaggerAppComponent.this;
      Provider<UserSessionRepository> userSessionRepositoryProvider = component.userSessionRepositoryProvider;
      Provider municipalitiesRepositoryProvider = component.municipalitiesRepositoryProvider;
      Provider<LorbeVioDataSource> lorbeVioDataSourceProvider = component.lorbeVioDataSourceProvider;
      // Only the municipalities repository is cached among these inputs. The session and
      // data-source providers are consulted again whenever this factory is asked.
      selreNorViewModelProvider = new SelreNorViewModelFactory(reportFormStateFactory, userSessionRepositoryProvider, municipalitiesRepositoryProvider, lorbeVioDataSourceProvider);
    }

    @Override
    public void inject(Object instance) {
      SelreNorActivity activity = (SelreNorActivity) instance;
      Application application = DaggerAppComponent.this.application;
      // A new ConnectivityChecker per injection, bound to the application rather than the
      // activity.
      ConnectivityChecker connectivityChecker = new ConnectivityChecker(application);
      Preconditions.checkNotNull(connectivityChecker, "Cannot return null from a non-@Nullable @Provides method");
      activity.connectivityChecker = connectivityChecker;
      // Repeated get() on this Lazy returns the same view model, so one SelreNorActivity instance
      // keeps a single SelreNorViewModel.
      Lazy<SelreNorViewModel> viewModel = DoubleCheck.lazy(this.selreNorViewModelProvider);
      activity.viewModelFactory = new ProviderFactory<>(viewModel);
    }
  }

  /**
   * Creates a new subcomponent per activity instance, so the view-model provider is rebuilt each
   * time.
   */
  public final class SelreNorActivitySubcomponentFactory implements AndroidInjector.Factory {
    public SelreNorActivitySubcomponentFactory(SplashActivityInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object instance) {
      SelreNorActivity activity = (SelreNorActivity) instance;
      return new SelreNorActivitySubcomponentImpl(activity, null);
    }
  }

  /**
   * Holds three view-model providers built from the component's shared providers. The professional
   * variant below has the first two and lacks the DaltaTec one.
   */
  public final class RegistrationFinalizationCitizenActivitySubcomponentImpl implements AndroidInjector {
    public Provider<RegistrationViewModel> registrationFinalizationViewModelProvider;
    public Provider<InitializeViewModel> initializeViewModelProvider;
    public Provider<DaltaTecViewModel> daltaTecSelectionViewModelProvider;

    public RegistrationFinalizationCitizenActivitySubcomponentImpl(RegistrationFinalizationCitizenActivity activity, SplashActivityInjectorProvider marker) {
      DaggerAppComponent component = DaggerAppComponent.this;
      Provider<UserSessionRepository> userSessionRepositoryProvider = component.userSessionRepositoryProvider;
      Provider<UserRepository> currentUserRepositoryProvider = component.currentUserRepositoryProvider;
      registrationFinalizationViewModelProvider = new RegistrationViewModelFactory(userSessionRepositoryProvider, currentUserRepositoryProvider);
      DaggerAppComponent component2 = DaggerAppComponent.this;
      Provider municipalitiesRepositoryProvider = component2.municipalitiesRepositoryProvider;
      Provider<LorbeVioDataSource> lorbeVioDataSourceProvider = component2.lorbeVioDataSourceProvider;
      Provider<UserSessionRepository> userSessionRepositoryProvider2 = component2.userSessionRepositoryProvider;
      initializeViewModelProvider = new InitializeViewModelFactory(municipalitiesRepositoryProvider, lorbeVioDataSourceProvider, userSessionRepositoryProvider2);
      DaggerAppComponent component3 = DaggerAppComponent.this;
      Provider<UserRepository> currentUserRepositoryProvider2 = component3.currentUserRepositoryProvider;
      Provider sessionStateProvider = component3.sessionStateProvider;
      // Receives the cached session state, the same object given to the municipalities repository
      // factory and the registration user type view model.
      daltaTecSelectionViewModelProvider = new DaltaTecViewModelFactory(currentUserRepositoryProvider2, sessionStateProvider);
    }

    @Override
    public void inject(Object instance) {
      // Every view model here goes through its own Lazy. Nothing is built until the activity first
      // asks for it.
      RegistrationFinalizationCitizenActivity activity = (RegistrationFinalizationCitizenActivity) instance;
      Lazy<RegistrationViewModel> registrationFinalizationViewModel = DoubleCheck.lazy(registrationFinalizationViewModelProvider);
      activity.activationVMF = new ProviderFactory<>(registrationFinalizationViewModel);
      Lazy<InitializeViewModel> initializeViewModel = DoubleCheck.lazy(initializeViewModelProvider);
      activity.initializeVMF = new ProviderFactory<>(initializeViewModel);
      Lazy<DaltaTecViewModel> daltaTecSelectionViewModel = DoubleCheck.lazy(daltaTecSelectionViewModelProvider);
      activity.pilotGroupsViewModel = new ProviderFactory<>(daltaTecSelectionViewModel);
    }
  }

  public final class RegistrationFinalizationCitizenActivitySubcomponentFactory implements AndroidInjector.Factory {
    public RegistrationFinalizationCitizenActivitySubcomponentFactory(SplashActivityInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object instance) {
      RegistrationFinalizationCitizenActivity activity = (RegistrationFinalizationCitizenActivity) instance;
      return new RegistrationFinalizationCitizenActivitySubcomponentImpl(activity, null);
    }
  }

  /**
   * Same wiring as the citizen subcomponent, without the DaltaTec selection view model.
   */
  public final class RegistrationFinalizationProfessionalActivitySubcomponentImpl implements AndroidInjector {
    public Provider<RegistrationViewModel> registrationFinalizationViewModelProvider;
    public Provider<InitializeViewModel> initializeViewModelProvider;

    public RegistrationFinalizationProfessionalActivitySubcomponentImpl(RegistrationFinalizationProfessionalActivity activity, SplashActivityInjectorProvider marker) {
      DaggerAppComponent component = DaggerAppComponent.this;
      Provider<UserSessionRepository> userSessionRepositoryProvider = component.userSessionRepositoryProvider;
      Provider<UserRepository> currentUserRepositoryProvider = component.currentUserRepositoryProvider;
      registrationFinalizationViewModelProvider = new RegistrationViewModelFactory(userSessionRepositoryProvider, currentUserRepositoryProvider);
      DaggerAppComponent component2 = DaggerAppComponent.this;
      Provider municipalitiesRepositoryProvider = component2.municipalitiesRepositoryProvider;
      Provider<LorbeVioDataSource> lorbeVioDataSourceProvider = component2.lorbeVioDataSourceProvider;
      Provider<UserSessionRepository> userSessionRepositoryProvider2 = component2.userSessionRepositoryProvider;
      // Same InitializeViewModelFactory inputs as the splash, home and citizen subcomponents, each
      // getting its own factory instance.
      initializeViewModelProvider = new InitializeViewModelFactory(municipalitiesRepositoryProvider, lorbeVioDataSourceProvider, userSessionRepositoryProvider2);
    }

    @Override
    public void inject(Object instance) {
      RegistrationFinalizationProfessionalActivity activity = (RegistrationFinalizationProfessionalActivity) instance;
      Lazy<RegistrationViewModel> registrationFinalizationViewModel = DoubleCheck.lazy(registrationFinalizationViewModelProvider);
      activity.activationVMF = new ProviderFactory<>(registrationFinalizationViewModel);
      Lazy<InitializeViewModel> initializeViewModel = DoubleCheck.lazy(initializeViewModelProvider);
      activity.initializeVMF = new ProviderFactory<>(initializeViewModel);
    }
  }

  public final class RegistrationFinalizationProfessionalActivitySubcomponentFactory implements AndroidInjector.Factory {
    public RegistrationFinalizationProfessionalActivitySubcomponentFactory(SplashActivityInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object instance) {
      RegistrationFinalizationProfessionalActivity activity = (RegistrationFinalizationProfessionalActivity) instance;
      return new RegistrationFinalizationProfessionalActivitySubcomponentImpl(activity, null);
    }
  }

  /**
   * Provides two lazily built view models plus a user repository assigned directly in inject.
   */
  public final class SearchActivitySubcomponentImpl implements AndroidInjector {
    public Provider<UserNameViewModel> userNameViewModelProvider;
    public Provider<MunicipalitySearchViewModel> municipalitySearchViewModelProvider;

    public SearchActivitySubcomponentImpl(SearchActivity activity, SplashActivityInjectorProvider marker) {
      Provider<UserRepository> currentUserRepositoryProvider = DaggerAppComponent.this.currentUserRepositoryProvider;
      userNameViewModelProvider = new UserNameViewModelFactory(currentUserRepositoryProvider);
      DaggerAppComponent component = DaggerAppComponent.this;
      Provider<UserRepository> currentUserRepositoryProvider2 = component.currentUserRepositoryProvider;
      Provider municipalitiesRepositoryProvider = component.municipalitiesRepositoryProvider;
      // Pairs the uncached user repository provider with the cached municipalities repository.
      municipalitySearchViewModelProvider = new MunicipalitySearchViewModelFactory(currentUserRepositoryProvider2, municipalitiesRepositoryProvider);
    }

    @Override
    public void inject(Object instance) {
      SearchActivity activity = (SearchActivity) instance;
      Lazy<UserNameViewModel> userNameViewModel = DoubleCheck.lazy(userNameViewModelProvider);
      activity.policeOfficeVMF = new ProviderFactory<>(userNameViewModel);
      Lazy<MunicipalitySearchViewModel> municipalitySearchViewModel = DoubleCheck.lazy(municipalitySearchViewModelProvider);
      activity.municipalitiesVMF = new ProviderFactory<>(municipalitySearchViewModel);
      // Built from a fresh getUserStorage() call rather than taken from
      // currentUserRepositoryProvider.
      activity.editableUserRepo = UserRepositoryFactory.provideCurrentUserRepository(DaggerAppComponent.this.getUserStorage());
    }
  }

  public final class SearchActivitySubcomponentFactory implements AndroidInjector.Factory {
    public SearchActivitySubcomponentFactory(SplashActivityInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object instance) {
      SearchActivity activity = (SearchActivity) instance;
      return new SearchActivitySubcomponentImpl(activity, null);
    }
  }

  /**
   * Builds eight view-model providers in the constructor, each from the component's shared
   * providers. inject turns each into a Lazy-backed factory on the matching activity field.
   */
  public final class RegistrationActivitySubcomponentImpl implements AndroidInjector {
    public Provider<RegistrationEmailViewModel> registrationEmailViewModelProvider;
    public Provider<ContactDetailsViewModel> contactDetailsViewModelProvider;
    public Provider<UserNameViewModel> userNameViewModelProvider;
    public Provider<MunicipalitySearchViewModel> municipalitySearchViewModelProvider;
    public Provider<UserDaltaTecViewModel> daltaTecViewModelProvider;
    public Provider<UserReportingViewModel> userReportingViewModelProvider;
    public Provider<RegistrationUserTypeViewModel> registrationUserTypeViewModelProvider;
    public Provider<DaltaTecViewModel> daltaTecSelectionViewModelProvider;

    public RegistrationActivitySubcomponentImpl(RegistrationActivity activity, SplashActivityInjectorProvider marker) {
      DaggerAppComponent component = DaggerAppComponent.this;
      Provider<UserSessionRepository> userSessionRepositoryProvider = component.userSessionRepositoryProvider;
      Provider<UserRepository> currentUserRepositoryProvider = component.currentUserRepositoryProvider;
      registrationEmailViewModelProvider = new RegistrationEmailViewModelFactory(userSessionRepositoryProvider, currentUserRepositoryProvider);
      Provider<UserRepository> currentUserRepositoryProvider2 = DaggerAppComponent.this.currentUserRepositoryProvider;
      contactDetailsViewModelProvider = new ContactDetailsViewModelFactory(currentUserRepositoryProvider2);
      Provider<UserRepository> currentUserRepositoryProvider3 = DaggerAppComponent.this.currentUserRepositoryProvider;
      userNameViewModelProvider = new UserNameViewModelFactory(currentUserRepositoryProvider3);
      DaggerAppComponent component2 = DaggerAppComponent.this;
      Provider<UserRepository> currentUserRepositoryProvider4 = component2.currentUserRepositoryProvider;
      Provider municipalitiesRepositoryProvider = component2.municipalitiesRepositoryProvider;
      municipalitySearchViewModelProvider = new MunicipalitySearchViewModelFactory(currentUserRepositoryProvider4, municipalitiesRepositoryProvider);
      DaggerAppComponent component3 = DaggerAppComponent.this;
      Provider<UserRepository> currentUserRepositoryProvider5 = component3.currentUserRepositoryProvider;
      Provider<DaltaTecDataSource> daltaTecRepositoryProvider = component3.daltaTecRepositoryProvider;
      // Same UserDaltaTecViewModel wiring as the edit-user subcomponent: the user repository plus
      // the DaltaTec data source.
      daltaTecViewModelProvider = new UserDaltaTecViewModelFactory(currentUserRepositoryProvider5, daltaTecRepositoryProvider);
      DaggerAppComponent component4 = DaggerAppComponent.this;
      Provider<UserSessionRepository> userSessionRepositoryProvider2 = component4.userSessionRepositoryProvider;
      Provider<UserRepository> currentUserRepositoryProvider6 = component4.currentUserRepositoryProvider;
      userReportingViewModelProvider = new UserReportingViewModelFactory(userSessionRepositoryProvider2, currentUserRepositoryProvider6);
      DaggerAppComponent component5 = DaggerAppComponent.this;
      Provider<UserRepository> currentUserRepositoryProvider7 = component5.currentUserRepositoryProvider;
      Provider sessionStateProvider = component5.sessionStateProvider;
      Provider municipalitiesRepositoryProvider2 = component5.municipalitiesRepositoryProvider;
      // Gets both objects the component caches, the session state and the municipalities
      // repository, alongside the user repository.
      registrationUserTypeViewModelProvider = new RegistrationUserTypeViewModelFactory(currentUserRepositoryProvider7, sessionStateProvider, municipalitiesRepositoryProvider2);
      DaggerAppComponent component6 = DaggerAppComponent.this;
      Provider<UserRepository> currentUserRepositoryProvider8 = component6.currentUserRepositoryProvider;
      Provider sessionStateProvider2 = component6.sessionStateProvider;
      daltaTecSelectionViewModelProvider = new DaltaTecViewModelFactory(currentUserRepositoryProvider8, sessionStateProvider2);
    }

    @Override
    public void inject(Object instance) {
      RegistrationActivity activity = (RegistrationActivity) instance;
      // Each Lazy is new per inject call and caches its view model only for this activity
      // instance.
      Lazy<RegistrationEmailViewModel> registrationEmailViewModel = DoubleCheck.lazy(registrationEmailViewModelProvider);
      activity.emailVMF = new ProviderFactory<>(registrationEmailViewModel);
      Lazy<ContactDetailsViewModel> contactDetailsViewModel = DoubleCheck.lazy(contactDetailsViewModelProvider);
      activity.basicUserInfoVMF = new ProviderFactory<>(contactDetailsViewModel);
      Lazy<UserNameViewModel> userNameViewModel = DoubleCheck.lazy(userNameViewModelProvider);
      activity.policeOfficeVMF = new ProviderFactory<>(userNameViewModel);
      Lazy<MunicipalitySearchViewModel> municipalitySearchViewModel = DoubleCheck.lazy(municipalitySearchViewModelProvider);
      activity.municipalitiesVMF = new ProviderFactory<>(municipalitySearchViewModel);
      Lazy<UserDaltaTecViewModel> daltaTecViewModel = DoubleCheck.lazy(daltaTecViewModelProvider);
      activity.daltaTecVMF = new ProviderFactory<>(daltaTecViewModel);
      Lazy<UserReportingViewModel> userReportingViewModel = DoubleCheck.lazy(userReportingViewModelProvider);
      activity.registrationVMF = new ProviderFactory<>(userReportingViewModel);
      Lazy<RegistrationUserTypeViewModel> registrationUserTypeViewModel = DoubleCheck.lazy(registrationUserTypeViewModelProvider);
      activity.chooseUserTypeVMF = new ProviderFactory<>(registrationUserTypeViewModel);
      Lazy<DaltaTecViewModel> daltaTecSelectionViewModel = DoubleCheck.lazy(daltaTecSelectionViewModelProvider);
      activity.pilotGroupsVMF = new ProviderFactory<>(daltaTecSelectionViewModel);
    }
  }

  public final class RegistrationActivitySubcomponentFactory implements AndroidInjector.Factory {
    public RegistrationActivitySubcomponentFactory(SplashActivityInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object instance) {
      RegistrationActivity activity = (RegistrationActivity) instance;
      return new RegistrationActivitySubcomponentImpl(activity, null);
    }
  }

  /**
   * Supplies the user-editing view model and the same UserDaltaTecViewModel wiring as the
   * registration subcomponent.
   */
  public final class EditUserActivitySubcomponentImpl implements AndroidInjector {
    public Provider<EditUserViewModel> editUserViewModelProvider;
    public Provider<UserDaltaTecViewModel> daltaTecViewModelProvider;

    public EditUserActivitySubcomponentImpl(EditUserActivity activity, SplashActivityInjectorProvider marker) {
      DaggerAppComponent component = DaggerAppComponent.this;
      Provider<UserSessionRepository> userSessionRepositoryProvider = component.userSessionRepositoryProvider;
      Provider<UserRepository> currentUserRepositoryProvider = component.currentUserRepositoryProvider;
      // Both inputs are the component's providers; the session one is the delegate filled in the
      // component constructor.
      editUserViewModelProvider = new EditUserViewModelFactory(userSessionRepositoryProvider, currentUserRepositoryProvider);
      DaggerAppComponent component2 = DaggerAppComponent.this;
      Provider<UserRepository> currentUserRepositoryProvider2 = component2.currentUserRepositoryProvider;
      Provider<DaltaTecDataSource> daltaTecRepositoryProvider = component2.daltaTecRepositoryProvider;
      daltaTecViewModelProvider = new UserDaltaTecViewModelFactory(currentUserRepositoryProvider2, daltaTecRepositoryProvider);
    }

    @Override
    public void inject(Object instance) {
      EditUserActivity activity = (EditUserActivity) instance;
      Lazy<EditUserViewModel> editUserViewModel = DoubleCheck.lazy(editUserViewModelProvider);
      activity.editUserVMF = new ProviderFactory<>(editUserViewModel);
      Lazy<UserDaltaTecViewModel> daltaTecViewModel = DoubleCheck.lazy(daltaTecViewModelProvider);
      activity.daltaTecVMF = new ProviderFactory<>(daltaTecViewModel);
    }
  }

  public final class EditUserActivitySubcomponentFactory implements AndroidInjector.Factory {
    public EditUserActivitySubcomponentFactory(SplashActivityInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object instance) {
      EditUserActivity activity = (EditUserActivity) instance;
      return new EditUserActivitySubcomponentImpl(activity, null);
    }
  }

  /**
   * Wires the home view model and an initialize view model for the same activity, each behind its
   * own Lazy.
   */
  public final class HomeActivitySubcomponentImpl implements AndroidInjector {
    public Provider<HomeViewModel> homeViewModelProvider;
    public Provider<InitializeViewModel> initializeViewModelProvider;

    public HomeActivitySubcomponentImpl(HomeActivity activity, SplashActivityInjectorProvider marker) {
      UserReaderRepositoryFactory userReaderRepositoryFactory = UserReaderRepositoryFactory.Holder.instance;
      Provider<UserRepository> currentUserRepositoryProvider = DaggerAppComponent.this.currentUserRepositoryProvider;
      ReportFormStateFactory reportFormStateFactory = ReportFormStateFactory.Holder.INSTANCE;
      // The user reader and report form state factory instances are passed as arguments in place
      // of component fields, together with currentUserRepositoryProvider.
      homeViewModelProvider = new HomeViewModelFactory(userReaderRepositoryFactory, currentUserRepositoryProvider, reportFormStateFactory);
      DaggerAppComponent component = DaggerAppComponent.this;
      Provider municipalitiesRepositoryProvider = component.municipalitiesRepositoryProvider;
      Provider<LorbeVioDataSource> lorbeVioDataSourceProvider = component.lorbeVioDataSourceProvider;
      Provider<UserSessionRepository> userSessionRepositoryProvider = component.userSessionRepositoryProvider;
      initializeViewModelProvider = new InitializeViewModelFactory(municipalitiesRepositoryProvider, lorbeVioDataSourceProvider, userSessionRepositoryProvider);
    }

    @Override
    public void inject(Object instance) {
      HomeActivity activity = (HomeActivity) instance;
      Lazy<HomeViewModel> homeViewModel = DoubleCheck.lazy(homeViewModelProvider);
      activity.viewModelFactory = new ProviderFactory<>(homeViewModel);
      Lazy<InitializeViewModel> initializeViewModel = DoubleCheck.lazy(initializeViewModelProvider);
      activity.initializeViewModelFactory = new ProviderFactory<>(initializeViewModel);
    }
  }

  public final class HomeActivitySubcomponentFactory implements AndroidInjector.Factory {
    public HomeActivitySubcomponentFactory(SplashActivityInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object instance) {
      HomeActivity activity = (HomeActivity) instance;
      return new HomeActivitySubcomponentImpl(activity, null);
    }
  }

  /**
   * Only the initialize view model, wired as in the home and registration finalization
   * subcomponents.
   */
  public final class SplashActivitySubcomponentImpl implements AndroidInjector {
    public Provider<InitializeViewModel> initializeViewModelProvider;

    public SplashActivitySubcomponentImpl(SplashActivity activity, SplashActivityInjectorProvider marker) {
      DaggerAppComponent component = DaggerAppComponent.this;
      Provider municipalitiesRepositoryProvider = component.municipalitiesRepositoryProvider;
      Provider<LorbeVioDataSource> lorbeVioDataSourceProvider = component.lorbeVioDataSourceProvider;
      Provider<UserSessionRepository> userSessionRepositoryProvider = component.userSessionRepositoryProvider;
      initializeViewModelProvider = new InitializeViewModelFactory(municipalitiesRepositoryProvider, lorbeVioDataSourceProvider, userSessionRepositoryProvider);
    }

    @Override
    public void inject(Object instance) {
      SplashActivity activity = (SplashActivity) instance;
      // The splash activity receives this through its viewModelFactory field; the view model is
      // built on the Lazy's first get().
      Lazy<InitializeViewModel> initializeViewModel = DoubleCheck.lazy(initializeViewModelProvider);
      activity.viewModelFactory = new ProviderFactory<>(initializeViewModel);
    }
  }

  public final class SplashActivitySubcomponentFactory implements AndroidInjector.Factory {
    public SplashActivitySubcomponentFactory(SplashActivityInjectorProvider marker) {}

    @Override
    public AndroidInjector create(Object instance) {
      SplashActivity activity = (SplashActivity) instance;
      return new SplashActivitySubcomponentImpl(activity, null);
    }
  }

  /**
   * Collects the Application and checks it in build(). application(...) returns this for chaining,
   * and a later call replaces an earlier value.
   */
  public static final class Builder implements AppComponent.Builder {
    public Application application;

    public Builder() {}

    @Override
    public AppComponent.Builder application(Application application) {
      this.application = application;
      return this;
    }

    @Override
    public AppComponent build() {
      Application application = this.application;
      // Fails with the class name in the message, for example "android.app.Application must be
      // set", when application(...) was never called or was given null.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Each build() makes a new component with its own providers and caches, so two builds share
      // no cached repository.
      return new DaggerAppComponent(application, null);
    }

    /**
     * Used by builder(). The marker is ignored and the application field starts null.
     */
    public Builder(SplashActivityInjectorProvider marker) {}
  }
}
