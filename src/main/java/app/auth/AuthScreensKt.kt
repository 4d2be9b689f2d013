/*
 * Builds three Compose screens: role selection, account creation and sign-in. RoleSelectionScreen
 * keeps a chosen role string ("customer" or "shopkeeper") and passes it to onChooseRole.
 * CreateAccountScreen takes that string to pick its wording and sends it on to vm.createAccount.
 * Both form screens keep field text, password visibility and a submitted flag in rememberSaveable,
 * so input survives recreation, and they show validation errors only after the first submit tap.
 * Loading and server-side errors come from the StateViewModel's uiState flow, while PasswordField,
 * RoleTile and AnimatedEntry are shared building blocks.
 */
package app.auth

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.AppContainer
import app.localcart.theme.AccentColor
import app.localcart.theme.AccentSoftColor
import app.localcart.theme.BackgroundColor
import app.localcart.theme.CardColor
import app.localcart.theme.MutedColor
import app.localcart.theme.OutlineColor
import app.localcart.theme.SecondaryTextColor
import app.localcart.ui4.BrandIcon
import app.localcart.ui4.HeaderCurve
import app.localcart.ui4.pressScale
import app.localcart.ui4.showActionButton
import app.localcart.ui4.showActionCard
import app.localcart.ui4.showLabeledTextField
import app.localcart.ui4.showListRow
import app.localcart.ui4.showTagButton
import app.localcart.util.normalizePhone

/** Fades and slides its content in once [visible] becomes true, after [delayMillis]. */
@Composable
private fun AnimatedEntry(visible: Boolean, delayMillis: Int, content: @Composable () -> Unit) {
  // The slide starts one sixth of the content's own height below its resting place, so a 120 px
  // block enters from 20 px down. Fade (420 ms) and slide (480 ms) share the same delay, so the
  // slide settles 60 ms after the fade.
  AnimatedVisibility(
    visible = visible,
    enter = fadeIn(tween(420, delayMillis = delayMillis)) + slideInVertically(tween(480, delayMillis = delayMillis)) { it / 6 }
  ) {
    content()
  }
}

/**
 * Wraps showLabeledTextField with a single visibility toggle: when visible is false, characters
 * are masked by PasswordVisualTransformation, and the trailing button flips the state through
 * onToggleVisibility. supportingText defaults to null, so only callers that pass it show a hint.
 */
@Composable
private fun PasswordField(
  value: String,
  onValueChange: (String) -> Unit,
  visible: Boolean,
  onToggleVisibility: () -> Unit,
  error: String?,
  supportingText: String? = null
) {
  showLabeledTextField(
    value = value,
    onValueChange = onValueChange,
    label = "Password",
    error = error,
    supportingText = supportingText,
    keyboardType = KeyboardType.Password,
    visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
    trailingIcon = {
      IconButton(onClick = onToggleVisibility) {
        // The icon shows the action the tap will take, not the current state: while the text is
        // visible it shows VisibilityOff.
        Icon(if (visible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility, contentDescription = null)
      }
    }
  )
}

/**
 * A full-width card that acts as one radio option; exclusivity is not enforced here but comes from
 * the caller passing selected for only one tile.
 */
@Composable
private fun RoleTile(title: String, subtitle: String, icon: ImageVector, selected: Boolean, onClick: () -> Unit) {
  // One interaction source feeds both pressScale and selectable, so the 0.98 press shrink follows
  // exactly the same presses as the selection indication.
  val interactionSource = remember { MutableInteractionSource() }
  // Border and icon-circle colours animate between the selected and unselected palette; the border
  // width change on the next lines jumps between 1 dp and 2 dp without animation.
  val borderColor by animateColorAsState(if (selected) AccentColor else OutlineColor, label = "role-border")
  val tileColor by animateColorAsState(if (selected) AccentSoftColor else MutedColor, label = "role-tile")
  val shape = MaterialTheme.shapes.large
  val border = BorderStroke(if (selected) 2.dp else 1.dp, borderColor)
  // Role.RadioButton makes accessibility services announce each tile as a selectable option with
  // its selected state.
  Surface(
    modifier = Modifier.fillMaxWidth().pressScale(interactionSource, 0.98f).selectable(
      selected = selected,
      interactionSource = interactionSource,
      indication = LocalIndication.current,
      role = Role.RadioButton,
      onClick = onClick
    ),
    shape = shape,
    color = CardColor,
    border = border
  ) {
    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
      Box(modifier = Modifier.size(44.dp).background(tileColor, CircleShape), contentAlignment = Alignment.Center) {
        Icon(icon, contentDescription = null, tint = if (selected) AccentColor else SecondaryTextColor)
      }
      Spacer(modifier = Modifier.width(12.dp))
      Column {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(subtitle, style = MaterialTheme.typography.bodySmall, color = SecondaryTextColor)
      }
    }
  }
}

/**
 * Validates phone and password locally, then hands the normalized number and password to
 * vm.signIn; the result is only reflected through uiState.loading and uiState.error.
 */
@Composable
fun SignInScreen(container: AppContainer, onBack: () -> Unit) {
  // The factory lambda runs only when no StateViewModel exists yet for the current
  // ViewModelStoreOwner, so a later different `container` does not replace it. No key is passed, so a
  // screen under the same owner gets this same instance.
  val vm: StateViewModel = viewModel { StateViewModel(container) }
  // Recomposes whenever the view model emits a new state, which drives the loading flag on the
  // button and the error row.
  val uiState by vm.uiState.collectAsState()
  var phone: String by rememberSaveable { mutableStateOf("") }
  var password: String by rememberSaveable { mutableStateOf("") }
  var passwordVisible: Boolean by rememberSaveable { mutableStateOf(false) }
  var submitted: Boolean by rememberSaveable { mutableStateOf(false) }
  // Before the first tap submitted is false, so an empty form shows no errors. After that it stays
  // true, and errors update live as the user types. A null from normalizePhone is treated as
  // invalid.
  val phoneError: String? = if (submitted && normalizePhone(phone) == null) "Enter a valid 10-digit mobile number." else null
  // Sign-in only requires a non-empty password, unlike the 8-character rule used when creating an
  // account.
  val passwordError: String? = if (submitted && password.length == 0) "Enter your password." else null
  // imePadding keeps the form above the on-screen keyboard, and statusBarsPadding keeps the header
  // clear of the status bar.
  Column(modifier = Modifier.fillMaxSize().background(BackgroundColor).statusBarsPadding().imePadding()) {
    showActionCard("Sign in", onBack)
    Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 20.dp)) {
      Text("Welcome back. Use the mobile number you registered with.", style = MaterialTheme.typography.bodyMedium, color = SecondaryTextColor)
      Spacer(modifier = Modifier.height(20.dp))
      showLabeledTextField(value = phone, onValueChange = { phone = it }, label = "Mobile number", prefix = "+91 ", keyboardType = KeyboardType.Phone, error = phoneError)
      Spacer(modifier = Modifier.height(8.dp))
      PasswordField(password, { password = it }, passwordVisible, { passwordVisible = !passwordVisible }, passwordError)
      // Copied to a local so the null check smart-casts; uiState is a delegated property and
      // cannot be smart-cast directly.
      val error = uiState.error
      if (error != null) {
        Spacer(modifier = Modifier.height(12.dp))
        showListRow(error)
      }
      Spacer(modifier = Modifier.height(20.dp))
      showActionButton("Sign in", {
        // Set before validating so that a failed tap reveals the field errors; the request is sent
        // only when both checks pass, and with the normalized number rather than the raw text.
        submitted = true
        val mobile = normalizePhone(phone)
        if (mobile != null && password.length != 0) {
          vm.signIn(mobile, password)
        }
      }, Modifier.fillMaxWidth(), loading = uiState.loading)
    }
  }
}

/**
 * Any role other than "shopkeeper" gets the customer wording. The role string itself is passed
 * unchanged to vm.createAccount.
 */
@Composable
fun CreateAccountScreen(container: AppContainer, role: String, onBack: () -> Unit, onSignIn: () -> Unit) {
  // This is the same keyless viewModel call as in SignInScreen, so under one ViewModelStoreOwner
  // both screens share a single StateViewModel and its uiState error.
  val vm: StateViewModel = viewModel { StateViewModel(container) }
  val uiState by vm.uiState.collectAsState()
  var name: String by rememberSaveable { mutableStateOf("") }
  var phone: String by rememberSaveable { mutableStateOf("") }
  var password: String by rememberSaveable { mutableStateOf("") }
  var passwordVisible: Boolean by rememberSaveable { mutableStateOf(false) }
  var submitted: Boolean by rememberSaveable { mutableStateOf(false) }
  // The name is trimmed before counting, so " A " counts as 1 character and is rejected, while
  // "Al" passes.
  val nameError: String? = if (submitted && name.trim().length < 2) "Enter your name." else null
  val phoneError: String? = if (submitted && normalizePhone(phone) == null) "Enter a valid 10-digit mobile number." else null
  // Eight characters minimum: "1234567" shows this error, "12345678" clears it.
  val passwordError: String? = if (submitted && password.length < 8) "Use at least 8 characters." else null
  Column(modifier = Modifier.fillMaxSize().background(BackgroundColor).statusBarsPadding().imePadding()) {
    showActionCard(if (role == "shopkeeper") "Create a shop account" else "Create your account", onBack)
    Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 20.dp)) {
      Text(text = if (role == "shopkeeper") "You'll set up your shop and catalog next." else "You'll choose your delivery location next.", style = MaterialTheme.typography.bodyMedium, color = SecondaryTextColor)
      Spacer(modifier = Modifier.height(20.dp))
      showLabeledTextField(value = name, onValueChange = { name = it }, label = if (role == "shopkeeper") "Your name" else "Name", error = nameError)
      Spacer(modifier = Modifier.height(8.dp))
      showLabeledTextField(value = phone, onValueChange = { phone = it }, label = "Mobile number", prefix = "+91 ", keyboardType = KeyboardType.Phone, error = phoneError)
      Spacer(modifier = Modifier.height(8.dp))
      PasswordField(password, { password = it }, passwordVisible, { passwordVisible = !passwordVisible }, passwordError, "At least 8 characters")
      val error = uiState.error
      if (error != null) {
        Spacer(modifier = Modifier.height(12.dp))
        showListRow(error)
      }
      Spacer(modifier = Modifier.height(20.dp))
      showActionButton("Create account", {
        submitted = true
        val mobile = normalizePhone(phone)
        // These checks must match the error rules above. If they differ, a tap could show no error
        // yet still send nothing, or send data the form marks as invalid.
        if (name.trim().length >= 2 && mobile != null && password.length >= 8) {
          // Sends the trimmed name, so surrounding spaces typed by the user are not stored.
          vm.createAccount(name.trim(), mobile, password, role)
        }
      }, Modifier.fillMaxWidth(), loading = uiState.loading)
      // Gives an existing user a way to switch to sign-in through onSignIn without going back.
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        Text("Already registered?", style = MaterialTheme.typography.bodyMedium, color = SecondaryTextColor)
        showTagButton("Sign in", onSignIn)
      }
    }
  }
}

@Composable
fun RoleSelectionScreen(onChooseRole: (String) -> Unit, onSignIn: () -> Unit) {
  // Null until a tile is tapped; the only values ever stored are "customer" and "shopkeeper".
  var selectedRole: String? by rememberSaveable { mutableStateOf(null) }
  // Starts false and is flipped in LaunchedEffect after the first composition, so each
  // AnimatedEntry sees a false-to-true change and plays its enter animation. Because it is
  // saveable, after recreation it is restored as true and the content appears without replaying.
  var showContent: Boolean by rememberSaveable { mutableStateOf(false) }
  LaunchedEffect(Unit) {
    showContent = true
  }
  Column(modifier = Modifier.fillMaxSize().background(BackgroundColor).verticalScroll(rememberScrollState()).navigationBarsPadding()) {
    Column(modifier = Modifier.fillMaxWidth().background(AccentSoftColor).statusBarsPadding().padding(horizontal = 24.dp)) {
      Spacer(modifier = Modifier.height(28.dp))
      Row(verticalAlignment = Alignment.CenterVertically) {
        BrandIcon(size = 44.dp, selected = true)
        Spacer(modifier = Modifier.width(12.dp))
        Text("LocalCart", style = MaterialTheme.typography.titleLarge.copy(fontSize = 26.sp))
      }
      Spacer(modifier = Modifier.height(28.dp))
      // Delays of 120, 220, 300 and then 420 ms for the tiles stagger the reveal from headline
      // down to the role choices.
      AnimatedEntry(showContent, 120) {
        Text("Order from shops near you.", style = MaterialTheme.typography.headlineSmall)
      }
      Spacer(modifier = Modifier.height(12.dp))
      AnimatedEntry(showContent, 220) {
        Text("Everyday essentials from local stores, delivered to your door.", style = MaterialTheme.typography.bodyMedium, color = SecondaryTextColor)
      }
      Spacer(modifier = Modifier.height(16.dp))
      AnimatedEntry(showContent, 300) {
        Text("How will you use the app?", style = MaterialTheme.typography.titleMedium)
      }
      Spacer(modifier = Modifier.height(24.dp))
    }
    HeaderCurve()
    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
      Spacer(modifier = Modifier.height(20.dp))
      AnimatedEntry(showContent, 420) {
        Column {
          // Tapping a tile only records the role; navigation waits for the action button.
          RoleTile("Customer", "Browse shops and place orders", Icons.Filled.ShoppingCart, selectedRole == "customer") { selectedRole = "customer" }
          Spacer(modifier = Modifier.height(12.dp))
          RoleTile("Shopkeeper", "List your shop and receive orders", Icons.Filled.Home, selectedRole == "shopkeeper") { selectedRole = "shopkeeper" }
        }
      }
      Spacer(modifier = Modifier.height(24.dp))
      // The label follows the selection, and the null case prompts the user to pick a role first.
      val buttonText = when (selectedRole) {
        "customer" -> "Create account to order"
        "shopkeeper" -> "Create a shop account"
        else -> "Choose one to continue"
      }
      // The button is disabled while nothing is chosen, and the let also makes the click a no-op
      // on null, so onChooseRole always receives a non-null role.
      showActionButton(buttonText, { selectedRole?.let(onChooseRole) }, Modifier.fillMaxWidth(), enabled = selectedRole != null)
      Spacer(modifier = Modifier.height(8.dp))
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        Text("Already have an account?", style = MaterialTheme.typography.bodyMedium, color = SecondaryTextColor)
        // Offers sign-in for returning users without requiring a role choice first.
        showTagButton("Sign in", onSignIn)
      }
      Spacer(modifier = Modifier.height(24.dp))
    }
  }
}
