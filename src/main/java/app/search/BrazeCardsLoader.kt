/*
 * load suspends while it collects the view model's brazeCards.cards flow. Each emitted list is
 * stored, and a card refresh is requested only when the list has items.
 */
package app.search

import kotlinx.coroutines.flow.FlowCollector

class BrazeCardsLoader(private val viewModel: PublicationsHubViewModel) {

    suspend fun load() {
        viewModel.brazeCards.cards.collect(CardsListCollector(viewModel))
    }

    class CardsListCollector(private val viewModel: PublicationsHubViewModel): FlowCollector<List<*>> {
        override suspend fun emit(value: List<*>) {
            viewModel.brazeCardsList = value
            if (value?.isNotEmpty() == true) {
                viewModel.updateBrazeCards()
            }
        }
    }
}
