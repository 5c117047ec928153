/*
 * Pairs the main Apollo client with a separate openGraphQlClient.
 */
package app.inject

import com.apollographql.apollo.ApolloClient

data class ApolloClientWrapper(
    val apolloClient: ApolloClient,
    val openGraphQlClient: ApolloClient
)
