/*
 * Keeps captioned-image cards for the Appboy client, along with a mapper and an update listener
 * that receives this repository. The state holder and the cache both start from the empty list.
 */
package app.issues;

import com.appboy.Appboy;
import com.appboy.models.cards.CaptionedImageCard;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.StateFlowKt;

import listeners.CardsListener;

import mapping.CardMapper;

import kotlin.jvm.internal.Intrinsics;

import state.StateHolder;

public final class BrazeCardsRepository {
  public final Appboy appboy;
  public List<CaptionedImageCard> cachedCards;
  public final StateHolder cardsFlow;
  public final StateHolder cardsState;
  public final CardMapper mapper;
  public CardsListener updateListener;

  public BrazeCardsRepository(Appboy appBoy, CardMapper mapper) {
    Intrinsics.checkNotNullParameter(appBoy, "appBoy");
    Intrinsics.checkNotNullParameter(mapper, "mapper");
    this.appboy = appBoy;
    this.mapper = mapper;
    EmptyList emptyCards = EmptyList.INSTANCE;
    this.cardsState = new StateHolder(StateFlowKt.MutableStateFlow(emptyCards));
    // Same object as cardsState, so both names expose one stream of card lists.
    this.cardsFlow = this.cardsState;
    this.cachedCards = emptyCards;
    this.updateListener = new CardsListener(this, 2);
  }
}
