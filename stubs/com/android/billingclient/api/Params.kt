// Stand-in for Google Play Billing's request parameters: BillingFlowParams (with ProductDetailsParams and
// SubscriptionUpdateParams), ConsumeParams, AcknowledgePurchaseParams, QueryProductDetailsParams (with
// Product) and QueryPurchasesParams; builders keep what the caller sets.
package com.android.billingclient.api

class BillingFlowParams private constructor(
    val productDetailsParamsList: List<ProductDetailsParams>,
    val subscriptionUpdateParams: SubscriptionUpdateParams?
) {
    class Builder internal constructor() {
        private var list: List<ProductDetailsParams> = emptyList()
        private var update: SubscriptionUpdateParams? = null

        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }

        fun setSubscriptionUpdateParams(params: SubscriptionUpdateParams) = apply { update = params }

        /**
         * An empty product list builds here, unlike Play Billing, whose builder throws. This
         * stub's launchBillingFlow answers it with DEVELOPER_ERROR instead.
         */
        fun build() = BillingFlowParams(list, update)
    }

    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder internal constructor() {
            private var details: ProductDetails? = null
            private var offerToken: String? = null

            fun setProductDetails(details: ProductDetails) = apply { this.details = details }

            fun setOfferToken(offerToken: String) = apply { this.offerToken = offerToken }

            fun build() = ProductDetailsParams(requireNotNull(details) { "ProductDetails is required" }, offerToken)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class SubscriptionUpdateParams private constructor(val oldPurchaseToken: String?, val replacementMode: Int) {
        object ReplacementMode {
            const val CHARGE_FULL_PRICE = 5
        }

        class Builder internal constructor() {
            private var token: String? = null
            private var mode = 0

            fun setOldPurchaseToken(token: String) = apply { this.token = token }

            fun setSubscriptionReplacementMode(mode: Int) = apply { this.mode = mode }

            fun build() = SubscriptionUpdateParams(token, mode)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ConsumeParams private constructor(val purchaseToken: String?) {
    class Builder internal constructor() {
        private var token: String? = null

        fun setPurchaseToken(token: String) = apply { this.token = token }

        /**
         * A missing purchase token builds here as null, unlike Play Billing, whose build() throws.
         */
        fun build() = ConsumeParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String?) {
    class Builder internal constructor() {
        private var token: String? = null

        fun setPurchaseToken(token: String) = apply { this.token = token }

        /**
         * As with ConsumeParams, a missing token is kept as null instead of build() throwing as
         * Play Billing does.
         */
        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var id: String? = null
            private var type: String? = null

            fun setProductId(id: String) = apply { this.id = id }

            fun setProductType(type: String) = apply { this.type = type }

            fun build() = Product(requireNotNull(id) { "productId is required" }, requireNotNull(type) { "productType is required" })
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var list: List<Product> = emptyList()

        fun setProductList(list: List<Product>) = apply { this.list = list }

        fun build() = QueryProductDetailsParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var type: String? = null

        fun setProductType(type: String) = apply { this.type = type }

        fun build() = QueryPurchasesParams(requireNotNull(type) { "productType is required" })
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
