/*
 * Builds one of twelve numbered results, or a fallback for any other kind, from a source that each
 * kind casts to the type it expects. Most branches assemble Maybe, Single or Completable chains
 * and pass each new operator through AssemblyHooks. Kind 0 runs an address lookup and an HTTPS
 * record lookup and zips them. Kinds 1, 5 and 10 chain a load with ordered transform steps, and
 * kind 2 merges session work with a finishing step. Kinds 3 and 7 return exceptions without
 * throwing them, kinds 4, 8, 9 and 11 wrap stored or collected values, and any other kind boots a
 * restrictions provider.
 */
package app.dispatch3

import api.TaskApi

import app.functions.BoundFunction
import app.inject.CleanupStep
import app.inject.AccountStateCleanup

import bridges.FlatMapCompletableOperator

import calls.DnsCall

import clients.ClientHolder

import collection.EntryCollector

import com.google.android.gms.tasks.Task

import commands.SessionCommand

import completables.CompletableArrayOperator
import completables.CompleteCompletable

import config.ConfigLoader
import config.ConfigMapper

import converters.FlagMapper

import dns.DnsRequest
import dns.RecordType

import app.order3.DriverOnTheWayController

import entries.StoredEntry

import app.exceptions.VariantException

import events.BoundAction

import features.FeatureFlagSource

import formatting.MessageFormatter

import functions.Supplier

import helpers.RxHelpers

import holders.CollectorHolder

import hooks.AssemblyHooks

import ip.IpVersion

import java.util.Collections

import lookups.AddressMapper

import mappers.ResultCombiner
import mappers.ValueMapper

import reactive.EmptyMaybe
import maybes.MapMaybe
import maybes.MaybeTransformOperator

import messages.RequestMessage

import models.EntryModel

import operators.CompletableOperator
import operators.FlatMapMaybeOperator
import operators.FromCallableOperator
import operators.SingleChainOperator
import operators.SingleTransformOperator
import operators.SourceSingleOperator

import paywall.PaymentFlow
import paywall.PaymentScreen

import net.zalrorix.DnsQuestion

import reactive.Completable
import reactive.Maybe
import reactive.Single

import registration.RegistrationUseCase

import resolve.RestrictionsResolver

import restrictions.DeviceRestrictionsDomainServiceProvider

import app.connection.ErrorHandler
import session.SessionClient
import session.SessionStatus

import steps.RegistrationStep

import stored.StoredTimestamps

import targets.PaymentTarget

import tasks.TaskSingleSource

import timestamps.TimestampModel

import token.TokenStep

import values.NullableValue

/**
 * Each branch casts source to its own type, so a source of the wrong type for its kind fails with
 * ClassCastException when get is called.
 */
class ProviderSwitch(
    @JvmField val source: Any?,
    @JvmField val kind: Int
) : Supplier<Any> {

    override fun get(): Any {
        when (kind) {
            0 -> {
                // A null appInfo skips both lookups and yields a DnsResult with three nulls.
                val appInfo = source as AppInfo?
                val errorFilter = RxHelpers.DEFAULT_PREDICATE
                val empty = EmptyMaybe.INSTANCE
                // Both sides start as empty Maybes, so a null host or httpsHost leaves that side
                // empty and the zip below substitutes its default.
                var addresses: Maybe<Any> = AssemblyHooks.onMaybeAssembly(empty)
                var httpsRecord: Maybe<Any> = AssemblyHooks.onMaybeAssembly(empty)
                val result: Single<*>
                if (appInfo != null) {
                    val host = appInfo.host
                    val httpsHost = appInfo.httpsHost
                    val targetNetwork = appInfo.targetNetwork
                    if (host != null) {
                        // Only IpVersion.IPV4 asks for an A record; every other requested value,
                        // including null, asks for AAAA.
                        val recordType =
                            if (appInfo.requested == IpVersion.IPV4) RecordType.A else RecordType.AAAA
                        // Both lookups use the same network's dns, server and query options; only
                        // the question differs.
                        val dns = targetNetwork.dns
                        val server = targetNetwork.server
                        val request = DnsRequest(DnsQuestion(host, recordType), targetNetwork.queryOptions)
                        val lookup = DnsCall(dns, server, request, 2)
                        val response = AssemblyHooks.onSingleAssembly(FromCallableOperator(lookup, 0))
                        // AddressMapper is given appInfo as well as each DNS response when turning
                        // it into the address Maybe.
                        val mapped = AssemblyHooks.onMaybeAssembly(
                            FlatMapMaybeOperator(response, AddressMapper(appInfo, 9), 0)
                        )
                        addresses = AssemblyHooks.onMaybeAssembly(MapMaybe(mapped, errorFilter, 1))
                    }
                    if (httpsHost != null) {
                        val dns = targetNetwork.dns
                        val server = targetNetwork.server
                        // The HTTPS lookup uses httpsHost, which may be a different name from the
                        // address lookup's host.
                        val request = DnsRequest(DnsQuestion(httpsHost, RecordType.HTTPS), targetNetwork.queryOptions)
                        val lookup = DnsCall(dns, server, request, 2)
                        val response = AssemblyHooks.onSingleAssembly(FromCallableOperator(lookup, 0))
                        val mapped = AssemblyHooks.onMaybeAssembly(
                            FlatMapMaybeOperator(response, ValueMapper(5), 0)
                        )
                        // Example: host set and httpsHost null zips the address list with an empty
                        // ByteArray; both null zip an empty list with an empty array, combined
                        // with a null host.
                        httpsRecord = AssemblyHooks.onMaybeAssembly(MapMaybe(mapped, errorFilter, 1))
                    }
                    // Missing lookups fall back to empty values before both results are combined
                    result = Single.zip(
                        addresses.defaultIfEmpty(Collections.EMPTY_LIST),
                        httpsRecord.defaultIfEmpty(ByteArray(0)),
                        ResultCombiner(host, 1)
                    )
                } else {
                    result = Single.just(DnsResult(null, null, null))
                }
                return result
            }
            1 -> {
                // Loads from the state store, maps the value, then applies CleanupStep stage 1 and
                // then stage 2, each bound to the same AccountStateCleanup and consuming the
                // previous stage's output.
                val task = source as AccountStateCleanup
                val loaded = Maybe.wrap(task.stateStore.load())
                val mapped = AssemblyHooks.onMaybeAssembly(MaybeTransformOperator(loaded, ValueMapper(6), 1))
                val firstStep = AssemblyHooks.onMaybeAssembly(MaybeTransformOperator(mapped, CleanupStep(task, 1), 0))
                return AssemblyHooks.onMaybeAssembly(MaybeTransformOperator(firstStep, CleanupStep(task, 2), 0))
            }
            2 -> {
                // completables holds the two branches merged at the end; sessionParts holds the
                // three session stages combined by CompletableArrayOperator.
                val completables = arrayOfNulls<Completable>(2)
                val sessionParts = arrayOfNulls<Completable>(3)
                val client = source as SessionClient
                val heartbeats = client.heartbeats
                val heartbeatHandler = ErrorHandler(client, 2)
                RxHelpers.verifyPositive(2, "capacityHint")
                sessionParts[0] = AssemblyHooks.onCompletableAssembly(CompletableOperator(10, heartbeats, heartbeatHandler))
                val messages = client.messages
                val messageHandler = ErrorHandler(client, 3)
                val messagesDone = AssemblyHooks.onCompletableAssembly(FlatMapCompletableOperator(messages, messageHandler))
                val creation = client.creation
                // Creation is chained with andThen, so it follows only after the message stream's
                // completable completes.
                sessionParts[1] = messagesDone.andThen(BoundFunction(creation, 6))
                val completion = creation.completion
                val completionHandler = ErrorHandler(client, 4)
                sessionParts[2] = AssemblyHooks.onCompletableAssembly(CompletableOperator(7, completion, completionHandler))
                // finishWith is called during get itself, and its completable is merged alongside
                // the combined session stages rather than chained after them.
                val finish = client.finishWith(SessionStatus(1), SessionCommand(22))
                completables[0] = AssemblyHooks.onCompletableAssembly(CompletableArrayOperator(sessionParts, 2))
                completables[1] = finish
                return Completable.mergeArray(*completables)
            }
            3 -> {
                // The exception is returned, not thrown; the source array supplies the arguments
                // for the {} placeholder.
                return VariantException(
                    "Requests are not supported,"
                            + " received request: {}",
                    *(source as Array<Any?>)
                )
            }
            4 -> {
                // A null StoredEntry becomes an empty Maybe; otherwise only its payload is carried
                // into the EntryModel.
                val entry = (source as NullableValue).value as StoredEntry?
                return if (entry != null)
                    Maybe.just(EntryModel(entry.payload))
                else
                    AssemblyHooks.onMaybeAssembly(EmptyMaybe.INSTANCE)
            }
            5 -> {
                val loader = source as ConfigLoader
                val request = loader.request
                val store = loader.store
                // The store action bound to the store follows the request, and subscribeOn places
                // that upstream work on the loader's scheduler before ConfigMapper and the
                // loader-bound action run.
                val stored = AssemblyHooks.onSingleAssembly(
                    SingleChainOperator(request, BoundAction(store, 16), 0)
                ).subscribeOn(loader.scheduler)
                val mapped = AssemblyHooks.onSingleAssembly(SingleChainOperator(stored, ConfigMapper(0), 1))
                return AssemblyHooks.onSingleAssembly(SingleTransformOperator(mapped, BoundAction(loader, 17), 2))
            }
            6 -> {
                val flow = source as PaymentFlow
                // flow.target must be a PaymentTarget; a null paymentInfo goes straight to the
                // paywall.
                val paymentInfo = (flow.target as PaymentTarget).paymentInfo
                val result: Completable
                // A positive amount needs a confirmation first, otherwise the paywall follows directly
                if (paymentInfo != null && paymentInfo.currencyValue > 0L) {
                    (flow.screen as PaymentScreen).showFeeConfirmation(paymentInfo)
                    // Example: a currencyValue of 500 shows the confirmation and returns an
                    // already completed Completable; 0 or a null paymentInfo returns
                    // proceedToPaywall's Completable instead.
                    result = AssemblyHooks.onCompletableAssembly(CompleteCompletable.INSTANCE)
                } else {
                    result = flow.proceedToPaywall()
                }
                return result
            }
            7 -> {
                // Returned, not thrown; the request message fills the {} placeholder.
                return RuntimeException(
                    MessageFormatter.format(
                        "Unexpected null response received, "
                                + "request message={}",
                        source as RequestMessage
                    )
                )
            }
            8 -> {
                // collectEntries runs during get, and its result is wrapped in a Single as is.
                return Single.just(((source as CollectorHolder).collector as EntryCollector).collectEntries())
            }
            9 -> {
                // An empty flag chain yields false instead of completing empty.
                return ((source as DriverOnTheWayController).featureFlags.flagSource as FeatureFlagSource)
                    .flagChain()
                    .map(FlagMapper(3))
                    .defaultIfEmpty(false)
            }
            10 -> {
                val useCase = source as RegistrationUseCase
                val request = useCase.request
                // The task is obtained during get, and TaskSingleSource adapts it into the Single
                // chain.
                val task: Task<*> = ((request.client as ClientHolder).api as TaskApi).getTask()
                val taskSource = TaskSingleSource(task)
                val fetched = AssemblyHooks.onSingleAssembly(SourceSingleOperator(taskSource, 0))
                // TokenStep stages 0, 1 and 2 transform the fetched value in that order, each
                // consuming the previous output, before RegistrationStep ends the chain.
                val firstStep = AssemblyHooks.onSingleAssembly(SingleTransformOperator(fetched, TokenStep(request, 0), 1))
                val secondStep = AssemblyHooks.onSingleAssembly(SingleTransformOperator(firstStep, TokenStep(request, 1), 0))
                val thirdStep = AssemblyHooks.onSingleAssembly(SingleTransformOperator(secondStep, TokenStep(request, 2), 2))
                return AssemblyHooks.onSingleAssembly(SingleTransformOperator(thirdStep, RegistrationStep(useCase, 14), 2))
            }
            11 -> {
                val stored = (source as NullableValue).value as StoredTimestamps?
                val result: Maybe<*>
                if (stored != null) {
                    // Only non-null stored values overwrite the builder, so a missing value keeps
                    // whatever the builder starts with.
                    val builder = TimestampModel.builder(null)
                    val firstValue = stored.firstValue
                    if (firstValue != null) {
                        builder.firstValue = firstValue
                    }
                    val secondValue = stored.secondValue
                    if (secondValue != null) {
                        builder.secondValue = secondValue
                    }
                    val thirdValue = stored.thirdValue
                    if (thirdValue != null) {
                        builder.thirdValue = thirdValue
                    }
                    // Example: firstValue set and the other two null gives a model with that
                    // firstValue and the builder's starting second and third values.
                    result = Maybe.just(TimestampModel(builder.firstValue, builder.secondValue, builder.thirdValue))
                } else {
                    result = AssemblyHooks.onMaybeAssembly(EmptyMaybe.INSTANCE)
                }
                return result
            }
            else -> {
                // Handles every kind not matched above, including negative values.
                val resolver = source as RestrictionsResolver
                // Callers must check canResolveRestrictionsSimple first; a false result throws
                // instead of booting.
                if (!resolver.canResolveRestrictionsSimple()) {

                    throw IllegalStateException(

                        "Error on resolving restrictions simple,"
                                + " check a possibility before using next method call: "
                                + "canResolveRestrictionsSimple()")
                }

                // Only the first provider in the array is booted.
                return (resolver.deviceRestrictionsDomainServiceProviderArray[0] as DeviceRestrictionsDomainServiceProvider)
                    .boot()
            }
        }
    }
}
