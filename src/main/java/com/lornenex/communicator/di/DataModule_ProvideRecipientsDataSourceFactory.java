/*
 * Supplies a RecipientsDataSource by passing the contacts, searches and directories data sources
 * to DataModule.provideRecipientsDataSource. An instance keeps the module and one provider per
 * dependency. Each get pulls a value from every provider and hands them to the static provide
 * method, which can also be called directly with ready instances.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.data.ContactsDataSource;
import com.lornenex.communicator.data.DirectoriesDataSource;
import com.lornenex.communicator.data.RecipientsDataSource;
import com.lornenex.communicator.data.SearchesDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideRecipientsDataSourceFactory implements Provider<RecipientsDataSource> {
  private final DataModule module;

  private final Provider<ContactsDataSource> contactsDataSourceProvider;

  private final Provider<SearchesDataSource> searchesDataSourceProvider;

  private final Provider<DirectoriesDataSource> directoriesDataSourceProvider;

  public DataModule_ProvideRecipientsDataSourceFactory(DataModule module,
      Provider<ContactsDataSource> contactsDataSourceProvider,
      Provider<SearchesDataSource> searchesDataSourceProvider,
      Provider<DirectoriesDataSource> directoriesDataSourceProvider) {
    this.module = module;
    this.contactsDataSourceProvider = contactsDataSourceProvider;
    this.searchesDataSourceProvider = searchesDataSourceProvider;
    this.directoriesDataSourceProvider = directoriesDataSourceProvider;
  }

  @Override
  public RecipientsDataSource get() {
    // The three providers are read in parameter order on every call and nothing is kept here, so
    // whether callers share one data source depends on those providers and on the module method.
    return provideRecipientsDataSource(module, contactsDataSourceProvider.get(),
        searchesDataSourceProvider.get(), directoriesDataSourceProvider.get());
  }

  public static DataModule_ProvideRecipientsDataSourceFactory create(DataModule module,
      Provider<ContactsDataSource> contactsDataSourceProvider,
      Provider<SearchesDataSource> searchesDataSourceProvider,
      Provider<DirectoriesDataSource> directoriesDataSourceProvider) {
    return new DataModule_ProvideRecipientsDataSourceFactory(module, contactsDataSourceProvider,
        searchesDataSourceProvider, directoriesDataSourceProvider);
  }

  public static RecipientsDataSource provideRecipientsDataSource(DataModule module,
      ContactsDataSource contactsDataSource, SearchesDataSource searchesDataSource,
      DirectoriesDataSource directoriesDataSource) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null data source fails here and not later where it is used.
    return Preconditions.checkNotNullFromProvides(module.provideRecipientsDataSource(contactsDataSource, searchesDataSource, directoriesDataSource));
  }
}
