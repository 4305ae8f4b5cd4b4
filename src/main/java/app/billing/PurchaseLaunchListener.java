/*
 * Starts the purchase of the in-app product premium_membership once a billing result with code 0
 * arrives. It queries that SKU's details, checks them and fills an f_2 with the flow settings. It
 * then runs the labelled block launch, where each failed precondition sets result and breaks out,
 * so client.e gets it once at the end. When client.j holds, a b0 task gets a Bundle of extras and
 * a request version; otherwise a v task is used. The task's response is awaited for up to 5000 ms,
 * and a zero code starts ProxyBillingActivity.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import d.b.a.a.b0;
import d.b.a.a.c_2;
import d.b.a.a.d_2;
import d.b.a.a.e_2;
import d.b.a.a.f_2;
import d.b.a.a.g_2;
import d.b.a.a.i_2;
import d.b.a.a.j;
import d.b.a.a.p;
import d.b.a.a.v;
import d.e.b.b.i.l.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseLaunchListener implements e_2 {
   public final BillingManager manager;

   public PurchaseLaunchListener(BillingManager manager) {
      this.manager = manager;
   }

   /**
    * Left empty, so this callback causes no action.
    */
   @Override
   public void b() {
   }

   /**
    * Code 0 in billingResult.a starts the SKU query; any other code goes straight to
    * dismissPremium.
    */
   @Override
   public void a(g_2 billingResult) {
      if (billingResult.a == 0) {
         ArrayList<String> skuList = new ArrayList<>();
         skuList.add("premium_membership");
         skuList = new ArrayList<>(skuList);
         i_2 params = new i_2();
         params.a = "inapp";
         params.b = skuList;
         // The anonymous j gets the query result and the SKU list. Only list.get(0) is used, so a
         // query that returns several SKUs still buys just the first.
         this.manager.billingClient.a(params, new j() {
            @Override
            public void a(g_2 billingResult, List<SkuDetails> list) {
               if (list != null && !list.isEmpty()) {
                  SkuDetails skuDetails = list.get(0);
                  ArrayList<SkuDetails> selectedSkus = new ArrayList<>();
                  selectedSkus.add(skuDetails);
                  // selectedSkus holds exactly one element at this point, so the emptiness test
                  // passes and the size > 1 checks below are skipped. For lists of several SKUs,
                  // those checks require a shared type and a shared c() value.
                  if (selectedSkus.isEmpty()) {
                     throw new IllegalArgumentException("SkuDetails must be provided.");
                  } else {
                     int count = selectedSkus.size();

                     for (int index = 0; index < count; ++index) {
                        if (selectedSkus.get(index) == null) {
                           throw new IllegalArgumentException("SKU cannot be null.");
                        }
                     }

                     if (selectedSkus.size() > 1) {
                        SkuDetails first = selectedSkus.get(0);
                        String firstType = first.getType();
                        int size = selectedSkus.size();

                        SkuDetails pd;
                        int index;
                        for (index = 0; index < size; ++index) {
                           pd = selectedSkus.get(index);
                           // A pair is exempt when either the first SKU or the current one has
                           // type play_pass_subs. For example, subs followed by inapp throws, but
                           // play_pass_subs followed by inapp does not.
                           if (!firstType.equals("play_pass_subs") && !pd.getType().equals("play_pass_subs")) {
                              String type = pd.getType();
                              if (!firstType.equals(type)) {
                                 throw new IllegalArgumentException("SKUs should have the same type.");
                              }
                           }
                        }

                        String packageName = first.c();
                        size = selectedSkus.size();

                        for (index = 0; index < size; ++index) {
                           pd = selectedSkus.get(index);
                           if (!firstType.equals("play_pass_subs") && !pd.getType().equals("play_pass_subs")) {
                              String pkgName = pd.c();
                              if (!packageName.equals(pkgName)) {
                                 throw new IllegalArgumentException("All SKUs must have the same package name.");
                              }
                           }
                        }
                     }

                     f_2 flowParams = new f_2();
                     // flowParams.a is true whenever the first SKU's c() is non-empty. With b, c
                     // and d null, e 0 and g false, that flag alone decides hasExtraParams below.
                     flowParams.a = !selectedSkus.get(0).c().isEmpty();
                     flowParams.b = null;
                     flowParams.d = null;
                     flowParams.c = null;
                     flowParams.e = 0;
                     flowParams.f = selectedSkus;
                     flowParams.g = false;
                     BillingManager billingManager = PurchaseLaunchListener.this.manager;
                     c_2 billingClient = billingManager.billingClient;
                     Activity activity = billingManager.activity;
                     d_2 client = (d_2) billingClient;
                     g_2 result;
                     launch: {
                        // The checks run in a fixed order and the first failure wins: client.c(),
                        // then client.h for subs, then client.j for extra params, then client.o
                        // for several items, and later client.m when offer tokens are present.
                        if (!client.c()) {
                           result = p.l;
                           break launch;
                        }

                        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                        skuDetailsList.addAll(flowParams.f);
                        SkuDetails firstSku = skuDetailsList.get(0);
                        String skuType = firstSku.getType();
                        if (skuType.equals("subs") && !client.h) {
                           a_2.f("BillingClient", "Current client doesn't support subscriptions.");
                           result = p.n;
                           break launch;
                        }

                        // hasExtraParams is 1 if any of g, b, d, e or a is set. For example, a SKU
                        // with a non-empty c() gives 1, and the launch then requires client.j.
                        int hasExtraParams = !flowParams.g && flowParams.b == null && flowParams.d == null && flowParams.e == 0 && !flowParams.a ? 0 : 1;
                        if (hasExtraParams != 0 && !client.j) {
                           a_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                           result = p.g;
                           break launch;
                        }

                        if (skuDetailsList.size() > 1 && !client.o) {
                           a_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                           result = p.o;
                           break launch;
                        }

                        // Builds a comma-separated text from String.valueOf of each SKU, such as
                        // "A, B" for two items; it is used only in log messages.
                        String skusText = "";

                        for (int index = 0; index < skuDetailsList.size(); ++index) {
                           String previous = String.valueOf(skusText);
                           String current = String.valueOf(skuDetailsList.get(index));
                           StringBuilder joined = new StringBuilder(previous.length() + current.length());
                           joined.append(previous);
                           joined.append(current);
                           skusText = joined.toString();
                           if (index < skuDetailsList.size() - 1) {
                              skusText = String.valueOf(skusText).concat(", ");
                           }
                        }

                        int skusTextLength = String.valueOf(skusText).length();
                        int skuTypeLength = skuType.length();
                        // The capacity 41 is the combined length of "Constructing buy intent for "
                        // (28) and ", item type: " (13); the StringBuilder grows past it when
                        // needed.
                        StringBuilder message = new StringBuilder(skusTextLength + 41 + skuTypeLength);
                        message.append("Constructing buy intent for ");
                        message.append(skusText);
                        message.append(", item type: ");
                        message.append(skuType);
                        a_2.e("BillingClient", message.toString());
                        Callable callable;
                        // client.j selects the Bundle-based b0 task. Otherwise v is built from
                        // only the first SKU and its type, and none of the extras below are sent.
                        if (client.j) {
                           boolean pendingSupported = client.k;
                           boolean pendingEnabled = client.p_2;
                           String libraryVersion = client.b;
                           Bundle bundle = new Bundle();
                           bundle.putString("playBillingLibraryVersion", libraryVersion);
                           int prorationMode = flowParams.e;
                           // A prorationMode of 0 is left out, and flowParams.e is set to 0 above,
                           // so this code never writes the key.
                           if (prorationMode != 0) {
                              bundle.putInt("prorationMode", prorationMode);
                           }

                           if (!TextUtils.isEmpty(flowParams.b)) {
                              bundle.putString("accountId", flowParams.b);
                           }

                           if (!TextUtils.isEmpty(flowParams.d)) {
                              bundle.putString("obfuscatedProfileId", flowParams.d);
                           }

                           if (flowParams.g) {
                              bundle.putBoolean("vr", true);
                           }

                           if (!TextUtils.isEmpty((CharSequence) null)) {
                              bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                           }

                           if (!TextUtils.isEmpty(flowParams.c)) {
                              bundle.putString("oldSkuPurchaseToken", flowParams.c);
                           }

                           if (!TextUtils.isEmpty((CharSequence) null)) {
                              bundle.putString("oldSkuPurchaseId", (String) null);
                           }

                           if (!TextUtils.isEmpty((CharSequence) null)) {
                              bundle.putString("paymentsPurchaseParams", (String) null);
                           }

                           // enablePendingPurchases is set only when both client.k and client.p_2
                           // are true.
                           if (pendingSupported && pendingEnabled) {
                              bundle.putBoolean("enablePendingPurchases", true);
                           }

                           ArrayList<String> skuTokens = new ArrayList<>();
                           ArrayList<String> offerTokens = new ArrayList<>();
                           ArrayList<String> newSkuOfferIds = new ArrayList<>();
                           ArrayList<Integer> offerTypes = new ArrayList<>();
                           ArrayList<String> serializedDocids = new ArrayList<>();
                           int skuCount = skuDetailsList.size();
                           boolean hasOfferTokens = false;
                           boolean hasNewSkuOfferIds = false;
                           boolean hasOfferTypes = false;
                           boolean hasSerializedDocids = false;

                           // skuTokens gets an entry only for non-empty skuDetailsToken values, so
                           // it can be shorter than the SKU list. The other four lists get one
                           // entry per SKU, an empty string or 0 when absent, which keeps them
                           // aligned by index with skuDetailsList.
                           for (int index = 0; index < skuCount; ++index) {
                              SkuDetails details = skuDetailsList.get(index);
                              if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                 skuTokens.add(details.b.optString("skuDetailsToken"));
                              }

                              // The offer token comes from parsing details.a as JSON again, while
                              // the other fields are read from details.b; a parse failure leaves
                              // it empty.
                              String skuDetailsJson = details.a;
                              String offerToken = "";
                              try {
                                 offerToken = new JSONObject(skuDetailsJson).optString("offer_id_token");
                              } catch (JSONException e) {
                                 // unparsable details: no offer token
                              }
                              String offerId = details.b.optString("offer_id");
                              int offerType = details.b.optInt("offer_type");
                              String serializedDocid = details.b.optString("serializedDocid");
                              offerTokens.add(offerToken);
                              if (!TextUtils.isEmpty(offerToken)) {
                                 hasOfferTokens = true;
                              }

                              newSkuOfferIds.add(offerId);
                              if (!TextUtils.isEmpty(offerId)) {
                                 hasNewSkuOfferIds = true;
                              }

                              offerTypes.add(offerType);
                              if (offerType != 0) {
                                 hasOfferTypes = true;
                              }

                              if (!TextUtils.isEmpty(serializedDocid)) {
                                 hasSerializedDocids = true;
                              }

                              serializedDocids.add(serializedDocid);
                           }

                           if (!skuTokens.isEmpty()) {
                              bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                           }

                           // Any non-empty offer token requires client.m; without it the launch
                           // aborts with p.h before anything is sent.
                           if (hasOfferTokens) {
                              if (!client.m) {
                                 result = p.h;
                                 break launch;
                              }
                              bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                           }

                           // Each list is attached only when at least one SKU gave a non-empty or
                           // non-zero value, so lists that are all empty are omitted.
                           if (hasNewSkuOfferIds) {
                              bundle.putStringArrayList("SKU_OFFER_ID_LIST", newSkuOfferIds);
                           }

                           if (hasOfferTypes) {
                              bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                           }

                           if (hasSerializedDocids) {
                              bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                           }

                           boolean hasSkuPackageName = false;
                           // Only the first SKU's c() value is sent. Setting hasSkuPackageName
                           // here feeds the choice of request version below.
                           if (!TextUtils.isEmpty(firstSku.c())) {
                              bundle.putString("skuPackageName", firstSku.c());
                              hasSkuPackageName = true;
                           }

                           if (!TextUtils.isEmpty((CharSequence) null)) {
                              bundle.putString("accountName", (String) null);
                           }

                           // SKUs after the first go into parallel lists of IDs and types. With
                           // three SKUs each list has two entries, because the first SKU goes to
                           // b0 directly.
                           if (skuDetailsList.size() > 1) {
                              ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                              ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);

                              for (int index = 1; index < skuDetailsList.size(); ++index) {
                                 additionalSkus.add(skuDetailsList.get(index).getSku());
                                 additionalSkuTypes.add(skuDetailsList.get(index).getType());
                              }

                              bundle.putStringArrayList("additionalSkus", additionalSkus);
                              bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                           }

                           // PROXY_PACKAGE is read from the intent that started the activity. When
                           // that package is not installed, proxyPackageVersion becomes "package
                           // not found" and the launch goes on.
                           if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                              String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                              bundle.putString("proxyPackage", proxyPackage);

                              try {
                                 bundle.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                              } catch (PackageManager.NameNotFoundException e) {
                                 bundle.putString("proxyPackageVersion", "package not found");
                              }
                           }

                           int requestVersion;
                           // The first match wins: 15 needs client.n and a package name, then 9
                           // for client.k, then 7 when flowParams.g is set, else 6. For example,
                           // client.n true with an empty c() and client.k true gives 9.
                           if (client.n && hasSkuPackageName) {
                              requestVersion = 15;
                           } else if (client.k) {
                              requestVersion = 9;
                           } else if (flowParams.g) {
                              requestVersion = 7;
                           } else {
                              requestVersion = 6;
                           }

                           callable = new b0(client, requestVersion, firstSku, skuType, flowParams, bundle);
                        } else {
                           callable = new v(client, firstSku, skuType);
                        }

                        // The task goes to client.g with a 5000 ms timeout and no timeout
                        // callback, and future.get then waits the same 5000 ms.
                        Future future = client.g(callable, 5000L, null, client.c);
                        try {
                           Bundle responseBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                           int responseCode = a_2.a(responseBundle, "BillingClient");
                           String debugMessage = a_2.d(responseBundle, "BillingClient");
                           // A non-zero response code goes to client.e in its own g_2 with the
                           // code and the debug message. The method then returns and skips the
                           // shared client.e(result) call below.
                           if (responseCode != 0) {
                              // The capacity 52 is the 41-character prefix plus 11, the most
                              // characters an int can print, as in -2147483648.
                              StringBuilder errorMessage = new StringBuilder(52);
                              errorMessage.append("Unable to buy item, Error response code: ");
                              errorMessage.append(responseCode);
                              a_2.f("BillingClient", errorMessage.toString());
                              g_2 errorResult = new g_2();
                              errorResult.a = responseCode;
                              errorResult.b = debugMessage;
                              client.e(errorResult);
                              return;
                           }

                           // On success the BUY_INTENT PendingIntent from the response goes to
                           // ProxyBillingActivity, started from the manager's activity; client.e
                           // is not called on this path.
                           Intent intent = new Intent(activity, ProxyBillingActivity.class);
                           intent.putExtra("BUY_INTENT", (PendingIntent) responseBundle.getParcelable("BUY_INTENT"));
                           activity.startActivity(intent);
                        } catch (TimeoutException | CancellationException e) {
                           int length = String.valueOf(skusText).length();
                           a_2.f("BillingClient", new StringBuilder(length + 68)
                                 .append("Time out while launching billing flow: ; for sku: ").append(skusText)
                                 .append("; try to reconnect").toString());
                           result = p.m;
                           break launch;
                        } catch (Exception e) {
                           int length = String.valueOf(skusText).length();
                           a_2.f("BillingClient", new StringBuilder(length + 69)
                                 .append("Exception while launching billing flow: ; for sku: ").append(skusText)
                                 .append("; try to reconnect").toString());
                           result = p.l;
                           break launch;
                        }

                        g_2 okResult = p.k;
                        return;
                     }

                     // Every break out of launch ends here, so exactly one result reaches client.e
                     // for each failed precondition or caught exception.
                     client.e(result);
                  }
               } else {
                  // An empty or null SKU list calls dismissPremium and attempts no launch.
                  BillingManager.dismissPremium(PurchaseLaunchListener.this.manager);
               }
            }
         });
      } else {
         BillingManager.dismissPremium(this.manager);
      }
   }
}
