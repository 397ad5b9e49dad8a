package hub

import androidx.lifecycle.ViewModel
import app.account.ResourcesManager
import app.config.AppConfiguration
import app.config.Settings
import billing.BillingService
import inapp.InAppDataSource
import repositories.IssueRepository
import repositories.SubscriptionsRepository
import repositories.UserProfileRepository
import trial.TrialEligibilityService

/** A hub of offers and the sources its screens read them from. */
open class BaseHubViewModel(
    val issueRepository: IssueRepository,
    val subscriptionsRepository: SubscriptionsRepository,
    val userProfileRepository: UserProfileRepository,
    val billingService: BillingService,
    val trialEligibilityService: TrialEligibilityService,
    val appConfiguration: AppConfiguration,
    val inAppDataSource: InAppDataSource,
    val resourcesManager: ResourcesManager,
    val userSettings: Settings
) : ViewModel()
