package amount

/** View contract of the page where the driver types an amount: a label, the field and a button. */
interface AmountEntryView
